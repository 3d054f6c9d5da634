/*
 * Callback for a purchase acknowledgement. When the billing result code is OK it completes the
 * purchase by running PremiumPurchaseFinisher on the UI thread; any other code is ignored and the
 * screen stays open.
 */
package app.ui.inapp.listeners;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class BillingReadyListener implements AcknowledgePurchaseResponseListener {
    public final InAppActivity activity;

    public BillingReadyListener(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            activity.runOnUiThread(new PremiumPurchaseFinisher(activity));
        }
    }
}
