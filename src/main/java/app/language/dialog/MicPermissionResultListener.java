/*
 * Handles the answer to the "mic" permission request: a grant calls startVoiceInput on
 * HomeFragment, and a refusal shows the permission dialog with type "mic".
 */
package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.activity.result.ActivityResultCallback;

import app.bitmap.ExtensionsKt;

public final class MicPermissionResultListener implements ActivityResultCallback<Boolean> {
    public final HomeFragment fragment;

    public MicPermissionResultListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean granted) {
        HomeFragment fragment = this.fragment;
        Activity activity = ExtensionsKt.requireMainActivity(fragment);
        // The activity is needed only on the refusal path, yet a missing one also blocks
        // startVoiceInput.
        if (activity == null) {
            return;
        }
        if (granted.booleanValue()) {
            fragment.startVoiceInput();
        } else {
            Dialog dialog = fragment.permissionDialog;
            if (dialog != null && !dialog.isShowing()) {
                fragment.showPermissionDialog(activity, "mic");
            }
        }
    }
}
