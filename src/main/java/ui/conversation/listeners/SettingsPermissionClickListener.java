/*
 * Sends the user from the permission dialog to this app's system settings page. It sets the host
 * activity's outside state, launches the app-details settings screen through the conversation's
 * settingsLauncher, and then dismisses the permission dialog.
 */
package ui.conversation.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class SettingsPermissionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        ConversationActivity conversation = this.conversation;
       // Called with true before the launch; ExtensionsKt.setOutsideState is given the host
       // activity, not the conversation.
       ExtensionsKt.setOutsideState(activity, true);
        ActivityResultLauncher<Intent> launcher = conversation.settingsLauncher;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A URI with the package scheme and this app's package name selects this app's own details
        // page.
        Uri fromParts = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(fromParts);
        // Because the launch goes through an ActivityResultLauncher, that launcher's registered
        // callback receives the outcome when the settings screen returns; null means no launch
        // options.
        launcher.launch(intent, null);
        Dialog dialog = conversation.permissionDialog;
        // The dialog is dismissed after the launch; a null dialog is skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public SettingsPermissionClickListener(Activity activity, ConversationActivity conversation) {
        this.activity = activity;
        this.conversation = conversation;
    }
}
