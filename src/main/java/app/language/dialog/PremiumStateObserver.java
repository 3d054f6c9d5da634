/*
 * Observer that stores each emitted value in HomeFragment.hasRequestedPermission. The value is
 * cast to Boolean without a check, so a non-Boolean emission throws ClassCastException.
 */
package app.language.dialog;

import androidx.lifecycle.Observer;

public final class PremiumStateObserver implements Observer {
    public final HomeFragment fragment;

    public PremiumStateObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment fragment = this.fragment;
        Boolean it = (Boolean) obj;
        int i = HomeFragment.INITIAL_STATE;
        // A null emission is stored as null, because the Boolean is never unboxed.
        fragment.hasRequestedPermission = it;
    }
}
