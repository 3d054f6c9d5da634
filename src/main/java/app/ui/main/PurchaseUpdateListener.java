/*
 * Billing acknowledgement listener that marks the activity as pro whenever an acknowledgement
 * response arrives.
 */
package app.ui.main;

import translate.all.language.translatorapp.ui.main.MainActivity;

public final class PurchaseUpdateListener implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    public final MainActivity mainActivity;
    public PurchaseUpdateListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;

    }
    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult result) {
        final MainActivity mainActivity = this.mainActivity;
        int initialTabIndex = MainActivity.INITIAL_TAB_INDEX;

        // The BillingResult is not inspected, so every response leads to this call.
        mainActivity.updateProStatus(true);
    }
}
