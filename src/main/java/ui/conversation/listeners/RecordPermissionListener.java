/*
 * Handles an activity result by checking RECORD_AUDIO again rather than reading the result object.
 * If the permission is held, it dismisses any permission dialog and starts speech recognition. If
 * not, it shows the permission dialog again, but only when a dialog exists and is hidden.
 */
package ui.conversation.listeners;

import android.app.Dialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class RecordPermissionListener implements ActivityResultCallback<ActivityResult> {
    public final ConversationActivity activity;

    public RecordPermissionListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The grant is read from the system at this moment, so the outcome depends only on the
        // current permission state.
        if (ExtensionsKt.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
            Dialog dialog = activity.permissionDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.startSpeechRecognition();
        } else {
            Dialog dialog = activity.permissionDialog;
            // Checking isShowing keeps an already visible dialog from being shown again; when
            // permissionDialog is null, this branch does nothing.
            if (dialog != null && !dialog.isShowing()) {
                activity.showPermissionDialog(activity);
            }
        }
    }
}
