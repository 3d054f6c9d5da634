/*
 * Runnable that writes a price string into the secondary price label; each instance carries one
 * fixed text chosen when it is created.
 */
package app.ui.inapp.listeners;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class SecondaryPriceUpdater implements Runnable {
    public final InAppActivity activity;
    public final String price;

    public SecondaryPriceUpdater(InAppActivity activity, String price) {
        this.activity = activity;
        this.price = price;
    }

    @Override
    public final void run() {
        activity.binding.secondaryPriceText.setText(price);
    }
}
