package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.bitmap.ExtensionsKt;

/**
 * Routes a click on the permission dialog's settings button to the app-details settings page,
 * through the launcher for the given permission type.
 */
public final class PermissionSettingsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String type;
    public final HomeFragment fragment;

    public PermissionSettingsClickListener(Activity activity, String str, HomeFragment homeFragment) {
        this.activity = activity;
        this.type = str;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        String str = this.type;
        HomeFragment fragment = this.fragment;
        int i = HomeFragment.INITIAL_STATE;
        // The outside state is set before leaving the app, and it is set even when the type
        // matches no case.
        ExtensionsKt.setOutsideState(activity, true);
        // Each permission type reopens the app's system settings page through its own launcher
        switch (str.hashCode()) {
            case -1367751899:
                if (str.equals("camera")) {
                    // "camera" returns through cameraSettingsLauncher. Its result handler decides what
                    // happens once the user comes back from settings.
                    ActivityResultLauncher<Intent> launcher = fragment.cameraSettingsLauncher;
                    Intent intent = new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), null));
                    launcher.launch(intent, null);
                    break;
                }
                break;
            case 108103:
                if (str.equals("mic")) {
                    ActivityResultLauncher<Intent> launcher2 = fragment.micSettingsLauncher;
                    Intent intent2 = new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), null));
                    launcher2.launch(intent2, null);
                    break;
                }
                break;
            case 740154499:
                if (str.equals("conversation")) {
                    // "conversation" returns through conversationSettingsLauncher, not the launcher used for
                    // the permission request.
                    ActivityResultLauncher<Intent> launcher3 = fragment.conversationSettingsLauncher;
                    Intent intent3 = new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), null));
                    launcher3.launch(intent3, null);
                    break;
                }
                break;
        }
        // The dialog is dismissed whether or not any settings page was launched, including for an
        // unknown type.
        Dialog dialog = fragment.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
