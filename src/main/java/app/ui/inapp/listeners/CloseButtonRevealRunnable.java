/*
 * Runnable that shows the in-app screen's close button through the showView extension; it does
 * nothing else, so whoever schedules it decides when the button appears.
 */
package app.ui.inapp.listeners;


import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class CloseButtonRevealRunnable implements Runnable {
    public final InAppActivity activity;

    public CloseButtonRevealRunnable(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void run() {
        ExtensionsKt.showView(activity.binding.closeInApp);
    }
}
