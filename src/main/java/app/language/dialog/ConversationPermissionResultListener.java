/*
 * Handles the answer to the conversation permission request. A grant starts ConversationActivity.
 * A refusal shows the permission dialog with type "conversation", which
 * PermissionSettingsClickListener later maps to conversationSettingsLauncher.
 */
package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class ConversationPermissionResultListener implements ActivityResultCallback<Boolean> {
    public final HomeFragment fragment;

    public ConversationPermissionResultListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean granted) {
        HomeFragment fragment = this.fragment;
        Activity activity = ExtensionsKt.requireMainActivity(fragment);
        // Without the main activity there is no context to build the Intent, so nothing happens on
        // either path.
        if (activity == null) {
            return;
        }
        if (granted.booleanValue()) {
            // When granted, opens ConversationActivity through conversationLauncher, so the result
            // comes back to that launcher's handler.
            fragment.conversationLauncher.launch(new Intent(activity, ConversationActivity.class), null);
        } else {
            Dialog dialog = fragment.permissionDialog;
            // Skips the prompt when permissionDialog is null or already showing, so a refusal
            // never stacks a second prompt over a visible one.
            if (dialog != null && !dialog.isShowing()) {
                fragment.showPermissionDialog(activity, "conversation");
            }
        }
    }
}
