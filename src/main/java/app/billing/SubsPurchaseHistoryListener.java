/*
 * Same forwarding as InAppPurchaseHistoryListener, for subscriptions. Results of both purchase
 * queries end in onPurchasesRestored, with BillingFlow's callbacks read at response time.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Hands the subscription purchases the account owns when billing connects to BillingFlow's callbacks,
 * which restore them.
 */
public final class SubsPurchaseHistoryListener implements PurchasesResponseListener {

    public final BillingFlow billingFlow;

    public SubsPurchaseHistoryListener(BillingFlow billingFlow) {
        this.billingFlow = billingFlow;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // No response code check is made; the list is handed on as received.
        billingFlow.callbacks.onPurchasesRestored(purchases);
    }
}
