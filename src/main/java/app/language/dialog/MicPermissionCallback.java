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
public final class MicPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public MicPermissionCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        HomeFragment homeFragment = this.fragment;
        ActivityResult result = obj;
        int initialState = HomeFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Activity activity = ExtensionsKt.requireMainActivity(homeFragment);
        if (activity != null) {
            if (ExtensionsKt.hasPermission(activity, "android.permission.CAMERA")) {
                // With permission granted, any open deleteDialog is dismissed before openCamera
                // runs.
                Dialog dialog = homeFragment.deleteDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                homeFragment.openCamera(activity);
                return;
            }
            Dialog dialog2 = homeFragment.deleteDialog;
            // Without permission the confirmation is shown only if deleteDialog exists and is not
            // already showing. A null deleteDialog shows nothing.
            if (dialog2 != null && !dialog2.isShowing()) {
                homeFragment.showDeleteConfirmation(activity, "camera");
            }
        }
    }
}
