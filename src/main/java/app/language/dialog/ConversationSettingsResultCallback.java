/*
 * HomeFragment's conversation-flow handler for coming back from settings. It resolves the main
 * activity and rechecks RECORD_AUDIO. On success it closes permissionDialog and launches
 * ConversationActivity; otherwise it shows the permission dialog again with the "conversation"
 * key. It mirrors CameraSettingsResultCallback step for step.
 */
package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

/**
 * Runs on return from the settings page before the conversation screen opens.
 */
public final class ConversationSettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public ConversationSettingsResultCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        HomeFragment fragment = this.fragment;
        Activity activity = ExtensionsKt.requireMainActivity(fragment);
        // Without an activity there is no permission check, no dialog and no launch.
        if (activity == null) {
            return;
        }
        // The result code is ignored. The conversation screen is gated on RECORD_AUDIO, checked
        // directly here.
        if (ExtensionsKt.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
            // Dismissed before the launch so no permission dialog is left open once the
            // conversation screen starts.
            Dialog dialog = fragment.permissionDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Opens ConversationActivity through the same launcher used by the request-result
            // path.
            fragment.conversationLauncher.launch(new Intent(activity, ConversationActivity.class), null);
            return;
        }
        // Reached only while RECORD_AUDIO is still not granted.
        Dialog dialog = fragment.permissionDialog;
        // Still denied: shows the dialog again unless it is already showing.
        if (dialog != null && !dialog.isShowing()) {
            fragment.showPermissionDialog(activity, "conversation");
        }
    }
}
