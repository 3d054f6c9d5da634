/*
 * Handles the answer to the camera permission request for HomeFragment: a grant opens the camera
 * with the fragment's activity, and a refusal shows the permission dialog with type "camera".
 */
package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.activity.result.ActivityResultCallback;

import app.bitmap.ExtensionsKt;

public final class CameraPermissionResultListener implements ActivityResultCallback<Boolean> {
    public final HomeFragment fragment;

    public CameraPermissionResultListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean granted) {
        HomeFragment fragment = this.fragment;
        Activity activity = ExtensionsKt.requireMainActivity(fragment);
        // When the fragment has no main activity, the result is dropped on both paths.
        if (activity == null) {
            return;
        }
        if (granted.booleanValue()) {
            fragment.openCamera(activity);
        } else {
            Dialog dialog = fragment.permissionDialog;
            // A null permissionDialog also skips the prompt, as does one already on screen.
            if (dialog != null && !dialog.isShowing()) {
                fragment.showPermissionDialog(activity, "camera");
            }
        }
    }
}
