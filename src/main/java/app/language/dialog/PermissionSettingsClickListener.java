/*
 * Click handler bound to one activity, one permission type and one HomeFragment. It sets the
 * outside state through setOutsideState, opens this app's system details page through the fragment
 * launcher that matches the type, then dismisses the fragment's permissionDialog. The type strings
 * are the ones the camera, mic and conversation result listeners pass to showPermissionDialog, so
 * the return from settings reaches that type's settings launcher handler.
 */
package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.bitmap.ExtensionsKt;

public final class PermissionSettingsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String type;
    public final HomeFragment fragment;

    public PermissionSettingsClickListener(Activity activity, String type, HomeFragment homeFragment) {
        this.activity = activity;
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        String type = this.type;
        HomeFragment fragment = this.fragment;
        // The outside state is set to true before any launch, even when the type matches no case.
        ExtensionsKt.setOutsideState(activity, true);
        // Each permission type reopens the app's system settings page through its own launcher
        switch (type.hashCode()) {
            // The switch first compares hash codes and then checks equals. An unknown type, or
            // another string with the same hash, falls to break and launches nothing.
            case -1367751899:
                if (type.equals("camera")) {
                    // "camera" returns through cameraSettingsLauncher. Its result handler decides what
                    // happens once the user comes back from settings.
                    ActivityResultLauncher<Intent> launcher = fragment.cameraSettingsLauncher;
                    // The package Uri carries this app's package name, so settings opens this
                    // app's own details page.
                    Intent intent = new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), null));
                    launcher.launch(intent, null);
                    break;
                }
                break;
            case 108103:
                if (type.equals("mic")) {
                    // The "mic" type returns through micSettingsLauncher.
                    ActivityResultLauncher<Intent> launcher = fragment.micSettingsLauncher;
                    Intent intent = new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), null));
                    launcher.launch(intent, null);
                    break;
                }
                break;
            case 740154499:
                if (type.equals("conversation")) {
                    // "conversation" returns through conversationSettingsLauncher, not the launcher used for
                    // the permission request.
                    ActivityResultLauncher<Intent> launcher = fragment.conversationSettingsLauncher;
                    Intent intent = new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), null));
                    launcher.launch(intent, null);
                    break;
                }
                break;
        }
        // Dismissal runs after the switch on every path, including an unmatched type; a null
        // dialog is skipped.
        Dialog dialog = fragment.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
