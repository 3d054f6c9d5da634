/*
 * Passes a product-details query result to BillingFlow's callbacks field, which is read when the
 * response arrives, not when this listener is built.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Hands the queried product details of BillingFlow's in-app ids to its callbacks.
 */
public final class InAppDetailsListener implements ProductDetailsResponseListener {

    public final BillingFlow billingFlow;

    public InAppDetailsListener(BillingFlow billingFlow) {
        this.billingFlow = billingFlow;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // The BillingResult is not read; whatever list arrives is forwarded as it is.
        billingFlow.callbacks.onProductDetailsUpdated(productDetailsList);
    }
}
