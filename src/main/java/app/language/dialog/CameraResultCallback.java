/*
 * HomeFragment's handler for a launched activity's result. An OK result calls setPremium(false) on
 * the fragment's MainViewModel and, when data came back, passes that Intent to
 * openDataPresentScreen.
 */
package app.language.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import app.ui.main.MainViewModel;

/**
 * Handles an activity result by updating the view model and then opening the data screen.
 */
public final class CameraResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public CameraResultCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        HomeFragment homeFragment = this.fragment;
        // Only a result whose code is RESULT_OK is handled; any other value is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // Read straight from the fragment; null here means the property was never assigned.
            MainViewModel mainViewModel = homeFragment.mainViewModel;
            if (mainViewModel != null) {
                // setPremium(false) runs even when no intent came back. An unset mainViewModel
                // throws instead.
                mainViewModel.setPremium(false);
                if (intent != null) {
                    homeFragment.openDataPresentScreen(intent);
                    // Both returns end the OK branch, so only a null mainViewModel falls through
                    // to the throw below.
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            // Never reached, as the call above always throws.
            throw null;
        }
    }
}
