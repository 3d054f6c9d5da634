/*
 * Calls HomeFragment.pasteFromClipboard each time the window gains focus, e.g. when the user comes
 * back from another app; losing focus does nothing.
 */
package app.language.dialog;

import android.view.ViewTreeObserver;

public final class WindowFocusRefreshListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final HomeFragment fragment;

    public WindowFocusRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            fragment.pasteFromClipboard();
        }
    }
}
