/*
 * Passes a purchases query result on to BillingFlow. Its callbacks field is read at response time,
 * so the callbacks set then are the ones called.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Hands the in-app purchases the account owns when billing connects to BillingFlow's callbacks,
 * which restore them.
 */
public final class InAppPurchaseHistoryListener implements PurchasesResponseListener {

    public final BillingFlow billingFlow;

    public InAppPurchaseHistoryListener(BillingFlow billingFlow) {
        this.billingFlow = billingFlow;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // The response code goes unread and the list is forwarded unchanged.
        billingFlow.callbacks.onPurchasesRestored(purchases);
    }
}
