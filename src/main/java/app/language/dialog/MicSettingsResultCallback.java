/*
 * Reacts to a HomeFragment activity result by checking RECORD_AUDIO again: when it is granted, the
 * fragment's permissionDialog closes and voice input starts, and when it is still denied, the
 * dialog is re-shown through showPermissionDialog. The fragment's dialog field is read on each
 * call, so the dialog acted on is the one it holds at that moment.
 */
package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.bitmap.ExtensionsKt;

/**
 * Runs on return from the settings page.
 */
public final class MicSettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public MicSettingsResultCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        HomeFragment fragment = this.fragment;
        Activity activity = ExtensionsKt.requireMainActivity(fragment);
        // Without an activity, nothing is dismissed, started or shown.
        if (activity == null) {
            return;
        }
        // The result code is ignored and RECORD_AUDIO is checked directly, because the settings
        // page returns no grant result.
        if (ExtensionsKt.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
            Dialog dialog = fragment.permissionDialog;
            if (dialog != null) {
                // Closes the explanation dialog before voice input starts.
                dialog.dismiss();
            }
            fragment.startVoiceInput();
            return;
        }
        // A null dialog also skips showPermissionDialog, so the dialog is re-shown only when one
        // exists and is hidden.
        Dialog dialog = fragment.permissionDialog;
        // Still denied: shows the dialog again unless it is already visible.
        if (dialog != null && !dialog.isShowing()) {
            fragment.showPermissionDialog(activity, "mic");
        }
    }
}
