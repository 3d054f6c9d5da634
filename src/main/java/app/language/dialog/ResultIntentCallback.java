package app.language.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the data screen from an activity result.
 */
public final class ResultIntentCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public ResultIntentCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Only a result whose code is RESULT_OK and that carries a non-null intent opens the screen;
        // anything else is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                homeFragment.openDataPresentScreen(intent);
            }
        }
    }
}
