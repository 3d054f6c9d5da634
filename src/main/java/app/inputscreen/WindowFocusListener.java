/*
 * Window focus listener that calls the input activity's onWindowFocusGained each time the window
 * gains focus; losing focus is ignored.
 */
package app.inputscreen;

import android.view.ViewTreeObserver;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final InputActivity activity;

    public WindowFocusListener(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            activity.onWindowFocusGained();
        }
    }
}
