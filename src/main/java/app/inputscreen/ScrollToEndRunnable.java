/*
 * Runnable that moves the input screen's scroll view to the end of its content with
 * fullScroll(FOCUS_DOWN), which also shifts focus toward the bottom.
 */
package app.inputscreen;

import android.view.View;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class ScrollToEndRunnable implements Runnable {
    public final InputActivity activity;

    public ScrollToEndRunnable(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public final void run() {
        activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
