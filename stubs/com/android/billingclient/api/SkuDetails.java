// Stand-in for Google Play Billing's SkuDetails (see BillingClient.java); this billing API's
// product details are ProductDetails, so the stand-in hands none of these out.
package com.android.billingclient.api;

public final class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
