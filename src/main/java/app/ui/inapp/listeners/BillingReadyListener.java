package app.ui.inapp.listeners;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class BillingReadyListener implements c.b.a.a.b_2 {
    public final InAppActivity activity;

    public BillingReadyListener(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void a(c.b.a.a.h_2 result) {
        activity.runOnUiThread(new PremiumPurchaseFinisher(activity));
    }
}
