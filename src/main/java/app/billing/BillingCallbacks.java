/*
 * Events that BillingFlow's listeners deliver. Both product-details listeners report through
 * onProductDetailsUpdated and both purchase listeners through onPurchasesRestored, so an
 * implementation can't tell in-app from subscription results by which method is called.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What BillingFlow reports to the screen that owns it.
 */
public interface BillingCallbacks {

    void onPurchasesUpdated(List<Purchase> purchases);

    void onProductDetailsUpdated(List<ProductDetails> productDetailsList);

    void onPurchasesRestored(List<Purchase> purchases);

    void onUserCanceled();

    void onBillingDisconnected();

    void onBillingError(int responseCode);

    void onProductDetailsRestored(List<ProductDetails> productDetailsList);

    void onPurchaseHistory(List<Purchase> purchases);
}
