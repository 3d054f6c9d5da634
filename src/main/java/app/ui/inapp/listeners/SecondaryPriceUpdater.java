package app.ui.inapp.listeners;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class SecondaryPriceUpdater implements Runnable {
    public final InAppActivity activity;
    public final String price;

    public SecondaryPriceUpdater(InAppActivity inAppActivity, String str) {
        this.activity = inAppActivity;
        this.price = str;
    }

    @Override
    public final void run() {
        activity.binding.secondaryPriceText.setText(price);
    }
}
