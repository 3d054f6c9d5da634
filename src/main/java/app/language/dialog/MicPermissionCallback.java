package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

import app.bitmap.ExtensionsKt;

/**
 * Reacts to the permission request by checking RECORD_AUDIO directly; the result object itself is
 * not read.
 */
public final class MicPermissionCallback implements b.a.l.c_2 {
    public final HomeFragment fragment;

    public MicPermissionCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // b.a.l.c_2
    public final void a(Object obj) {
        HomeFragment homeFragment = this.fragment;
        b.a.l.b_2 result = (b.a.l.b_2) obj;
        int initialState = HomeFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Activity activity = ExtensionsKt.requireMainActivity(homeFragment);
        if (activity != null) {
            if (ExtensionsKt.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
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
