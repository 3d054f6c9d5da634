/*
 * Narrows BillingCallbacks to four abstract callbacks an implementer must write. The coded error
 * callback drops its response code and forwards to the code-less one. The product-details, restore
 * and disconnect callbacks default to doing nothing, so an implementer only receives them by
 * overriding them.
 */
package translate.all.language.translatorapp.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import app.billing.BillingCallbacks;

/**
 * MainActivity's side of BillingFlow's callbacks: the callbacks it doesn't take lead to the ones
 * it does.
 */
public interface BillingListener extends BillingCallbacks {

    void onBillingError();

    void onSkuDetails(List<SkuDetails> skuDetails);

    void onProductDetails(List<SkuDetails> productDetails);

    void onBillingSetupResult(int responseCode);

    @Override
    default void onBillingError(int responseCode) {
        onBillingError();
    }

    @Override
    default void onProductDetailsUpdated(List<ProductDetails> productDetailsList) {
    }

    @Override
    default void onBillingDisconnected() {
    }

    @Override
    default void onProductDetailsRestored(List<ProductDetails> productDetailsList) {
    }
}
