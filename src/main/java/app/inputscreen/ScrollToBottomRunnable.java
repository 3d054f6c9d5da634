package app.inputscreen;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class ScrollToBottomRunnable implements Runnable {
    public final InputActivity activity;

    public ScrollToBottomRunnable(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public final void run() {
        activity.binding.scrollView.fullScroll(130);
    }
}
