/*
 * Runnable that scrolls the input screen's scroll view to its bottom with fullScroll(FOCUS_DOWN),
 * which also moves focus toward the bottom of the content.
 */
package app.inputscreen;

import android.view.View;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class ScrollToBottomRunnable implements Runnable {
    public final InputActivity activity;

    public ScrollToBottomRunnable(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public final void run() {
        activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
