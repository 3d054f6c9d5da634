/*
 * Runnable that writes a price string into the primary price label; it carries its text, so it can
 * run later, for example on the UI thread.
 */
package app.ui.inapp.listeners;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class PrimaryPriceUpdater implements Runnable {
    public final InAppActivity activity;
    public final String price;

    public PrimaryPriceUpdater(InAppActivity activity, String price) {
        this.activity = activity;
        this.price = price;
    }

    @Override
    public final void run() {
        activity.binding.primaryPriceText.setText(price);
    }
}
