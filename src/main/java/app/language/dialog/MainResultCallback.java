package app.language.dialog;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.ui.main.MainViewModel;

/**
 * Handles an activity result by updating the view model and then opening the data screen.
 */
public final class MainResultCallback implements b.a.l.c_2 {
    public final HomeFragment fragment;

    public MainResultCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // b.a.l.c_2
    public final void a(Object obj) {
        HomeFragment homeFragment = this.fragment;
        b.a.l.b_2 result = (b.a.l.b_2) obj;
        int initialState = HomeFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Only a result whose m is -1 is handled; any other value is ignored.
        if (result.m == -1) {
            Intent intent = result.n;
            MainViewModel mainViewModel = homeFragment.mainViewModel;
            if (mainViewModel != null) {
                // setPremium(false) runs even when no intent came back. An unset mainViewModel
                // throws instead.
                mainViewModel.setPremium(false);
                if (intent != null) {
                    homeFragment.openDataPresentScreen(intent);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
    }
}
