/*
 * HomeFragment's camera-flow handler for coming back from settings. It resolves the main activity
 * and rechecks CAMERA, then either dismisses permissionDialog and opens the camera or shows the
 * permission dialog again with the "camera" key. ConversationSettingsResultCallback follows the
 * same shape for RECORD_AUDIO and shares the fragment's permissionDialog and showPermissionDialog.
 */
package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import app.bitmap.ExtensionsKt;

/**
 * Reacts to the return from the settings page by checking CAMERA directly; the result object itself is
 * not read.
 */
public final class CameraSettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public CameraSettingsResultCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        HomeFragment homeFragment = this.fragment;
        ActivityResult result = obj;
        int initialState = HomeFragment.INITIAL_STATE;
        // A null fragment throws here, before the activity is looked up.
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Activity activity = ExtensionsKt.requireMainActivity(homeFragment);
        // A null activity ends the call with no dialog or camera change.
        if (activity != null) {
            if (ExtensionsKt.hasPermission(activity, "android.permission.CAMERA")) {
                // With permission granted, any open permissionDialog is dismissed before openCamera
                // runs.
                Dialog dialog = homeFragment.permissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // openCamera gets the activity just checked for permission, never null here.
                homeFragment.openCamera(activity);
                return;
            }
            Dialog dialog2 = homeFragment.permissionDialog;
            // Without permission the confirmation is shown only if permissionDialog exists and is not
            // already showing. A null permissionDialog shows nothing.
            if (dialog2 != null && !dialog2.isShowing()) {
                homeFragment.showPermissionDialog(activity, "camera");
            }
        }
    }
}
