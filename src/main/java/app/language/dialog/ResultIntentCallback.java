package app.language.dialog;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the data screen from an activity result.
 */
public final class ResultIntentCallback implements b.a.l.c_2 {
    public final HomeFragment fragment;

    public ResultIntentCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // b.a.l.c_2
    public final void a(Object obj) {
        HomeFragment homeFragment = this.fragment;
        b.a.l.b_2 result = (b.a.l.b_2) obj;
        int initialState = HomeFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Only a result whose m is -1 and that carries a non-null intent opens the screen;
        // anything else is ignored.
        if (result.m == -1) {
            Intent intent = result.n;
            if (intent != null) {
                homeFragment.openDataPresentScreen(intent);
            }
        }
    }
}
