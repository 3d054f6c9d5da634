/*
 * Runnable that shows a timed toast with the trial length; the number goes after the fixed text,
 * so 3 months reads as "month trial period 3".
 */
package app.ui.inapp.listeners;

import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class TrialPeriodToastRunnable implements Runnable {
    public final InAppActivity activity;
    public final int months;

    public TrialPeriodToastRunnable(InAppActivity inAppActivity, int months) {
        this.activity = inAppActivity;
        this.months = months;
    }

    @Override
    public final void run() {
        ExtensionsKt.showTimedToast(activity, "month trial period " + months);
    }
}
