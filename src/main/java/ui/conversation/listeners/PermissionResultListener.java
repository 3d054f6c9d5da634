/*
 * Completes the RECORD_AUDIO request that ConversationActivity.startVoiceInput launches. On a
 * grant it starts recognition directly without checking the permission again, keeping whatever
 * side the caller set. On a denial it offers the settings dialog.
 */
package ui.conversation.listeners;

import android.app.Dialog;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

/**
 * Receives the result of the permission request. The result is a Boolean that is true when the
 * permission was granted.
 */
public final class PermissionResultListener implements ActivityResultCallback {
    public final ConversationActivity conversation;

    @Override
    public final void onActivityResult(Object obj) {
        ConversationActivity conversation = this.conversation;
        Boolean granted = (Boolean) obj;
        // The RequestPermission contract delivers a Boolean; a null would fail at this check
        // rather than at the unboxing below.
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        // A granted permission goes straight to startSpeechRecognition. A denial may show the
        // permission dialog.
        if (granted.booleanValue()) {
            conversation.startSpeechRecognition();
        } else {
            Dialog dialog = conversation.permissionDialog;
            // The dialog is shown again only if it already exists and is not visible. A null
            // dialog means nothing is shown.
            if (dialog != null && !dialog.isShowing()) {
                // The activity passes itself, so the dialog's settings button opens the settings
                // screen for this activity.
                conversation.showPermissionDialog(conversation);
            }
        }
    }

    public PermissionResultListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
