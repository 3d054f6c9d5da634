package app.ui.inapp.listeners;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class PrimaryPriceUpdater implements Runnable {
    public final InAppActivity activity;
    public final String price;

    public PrimaryPriceUpdater(InAppActivity inAppActivity, String str) {
        this.activity = inAppActivity;
        this.price = str;
    }

    @Override
    public final void run() {
        activity.binding.primaryPriceText.setText(price);
    }
}
