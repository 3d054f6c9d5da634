/*
 * Wraps a Google Play BillingClient for one Activity: the constructor builds the client and
 * connects at once, and the setup result decides whether to query product details and owned
 * purchases for the given in-app and subscription ids. Those queries complete asynchronously
 * through listener objects that are handed this instance. Purchase changes and service disconnects
 * arrive through the two interfaces this class implements and are forwarded to the
 * BillingCallbacks. launchBillingFlow takes ProductDetails, such as those the queries return, and
 * picks the offer holding the lowest-priced phase; endConnection closes the client and
 * startConnection reconnects it.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingFlow implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Receives every outcome this class reports: purchases, cancellations, errors and disconnects;
     * the constructor rejects null here.
     */
    public final BillingCallbacks callbacks;

    public final Activity activity;
    /**
     * Built once in the constructor; the null checks in the methods below only guard against it
     * being cleared from outside, since it is public and not final.
     */
    public BillingClient billingClient;

    /**
     * Product ids queried with type "inapp"; a null list skips both the in-app details query and
     * the in-app purchases query.
     */
    public final ArrayList<String> inAppSkus;
    /**
     * Product ids queried with type "subs"; null skips both subscription queries, in the same way
     * as the in-app list.
     */
    public final ArrayList<String> subscriptionSkus;
    public boolean restoreOnStart;


    /**
     * callbacks must be non-null. The connection starts right away, and the setup outcome arrives
     * through onBillingSetupFinished.
     */
    public BillingFlow(Activity activity, BillingCallbacks callBacks, ArrayList<String> inAppSkus, ArrayList<String> subscriptionSkus,  boolean restoreOnStart) {
        Intrinsics.checkNotNullParameter(callBacks, "billingCallbacks");
        this.activity = activity;
        this.callbacks = callBacks;
        this.inAppSkus = inAppSkus;
        this.subscriptionSkus = subscriptionSkus;
        this.restoreOnStart = restoreOnStart;

        // Registering this instance as the listener routes every purchase result to
        // onPurchasesUpdated below; the billing library requires pending purchases to be enabled
        // before build.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        // Connecting inside the constructor means setup, and therefore every query, can finish
        // only after construction returns, by way of onBillingSetupFinished.
        startConnection();
    }

    // End the billing client connection
    public final void endConnection() {
        BillingClient client = this.billingClient;
        if (client != null) {
            client.endConnection();
        }
    }



    // Connect to the billing service
    public final void startConnection() {
        BillingClient client = this.billingClient;
        if (client != null) {
            // Passes this instance as the state listener, so calling this again after a disconnect
            // reruns the whole setup and every query.
            client.startConnection(this);
        }
    }


    // Launch the billing flow with the cheapest offer of a product
    public final void launchBillingFlow(ProductDetails productDetails) {
            Intrinsics.checkNotNullParameter(productDetails, "productDetails");
            Iterable offers = productDetails.getSubscriptionOfferDetails();
            List offerDetails;
            // In-app products have no subscription offers, so a null offer list leads to a null
            // token, null params and no billing flow being launched.
            if (offers == null) {
                offerDetails = null;
            } else {
                offerDetails = new ArrayList();
                Iterator offerIterator = offers.iterator();
                while(offerIterator.hasNext()) {
                    ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails)offerIterator.next();
                    ((ArrayList) offerDetails).add(offer);
                }
            }

            String offerToken;
            if (offerDetails == null) {
                offerToken = null;
            } else {
                offerToken = new String();
                if (!offerDetails.isEmpty()) {
                    long leastPrice = Long.MAX_VALUE;

                    // The offer is chosen by its single cheapest phase, not by its total price;
                    // with offer A having phases 0 and 4990000 micros and offer B one phase of
                    // 2990000, A wins because 0 is the lowest phase seen, and ties keep the offer
                    // found first because the test is strictly less than.
                    for (Object item : offerDetails) {
                        ProductDetails.SubscriptionOfferDetails leastPricedOffer = (ProductDetails.SubscriptionOfferDetails) item;
                        for (ProductDetails.PricingPhase pricingPhase : leastPricedOffer.getPricingPhases().getPricingPhaseList()) {
                            long priceValue = pricingPhase.getPriceAmountMicros();
                            if (priceValue < leastPrice) {
                                leastPrice = priceValue;
                                offerToken = leastPricedOffer.getOfferToken();
                                Intrinsics.checkNotNullExpressionValue(offerToken, "leastPricedOffer.offerToken");
                            }
                        }
                    }
                }
            }
            BillingFlowParams params;
            if (offerToken == null) {
                params = null;
            } else {
                params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails).setOfferToken(offerToken).build())
                ).build();
                Intrinsics.checkNotNullExpressionValue(params, "newBuilder().setProductD\u2026      )\n        ).build()");
            }

            // The result is only checked for null and is not passed to the callbacks.
            if (params != null) {
                Activity activity = this.activity;
                BillingClient client = this.billingClient;
                // Both checks throw when the client or activity is null, so the method must not be
                // called on an instance without an Activity.
                Intrinsics.checkNotNull(client);
                Intrinsics.checkNotNull(activity);
                BillingResult result = client.launchBillingFlow(activity, params);
                Intrinsics.checkNotNullExpressionValue(result, "billingClient!!.launchBi\u2026gFlow(activity!!, params)");
            }
    }


    // Purchase update status
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Code 0 forwards purchases to onPurchasesUpdated, code 1 goes to onUserCanceled and code 7
        // goes to onBillingDisconnected. Any other code, or a success with a null list, is dropped
        // without a callback.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 7) return;

                this.callbacks.onBillingDisconnected();
                return;
            }

            this.callbacks.onUserCanceled();
            return;
        }

        // A success whose purchase list is null produces no callback, so callers cannot tell it
        // apart from an ignored response code.
        if (list == null) return;

        BillingCallbacks callbacks = this.callbacks;
        // A list carrying the Kotlin read-only collection marker is not forwarded; it ends in a
        // ClassCastException instead.
        if (!(list instanceof KMappedMarker)) {
            callbacks.onPurchasesUpdated((List) list);
        } else {
            TypeIntrinsics.throwCce(list, "kotlin.collections.MutableList");
            throw null;
        }
    }

    // Handle the billing setup result
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Code 0 starts the queries, code 1 goes to onUserCanceled, code 3 goes to onBillingError(3)
        // and code 7 goes to onBillingDisconnected. Any other setup code is ignored.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 3) {
                    if (responseCode != 7) return;

                    callbacks.onBillingDisconnected();
                    return;
                }

                callbacks.onBillingError(3);
                return;
            }

            callbacks.onUserCanceled();
            return;
        }
        // The two details queries are sent before the two purchases queries, but all four run
        // asynchronously, so their listeners may be called in any order.
        if (this.inAppSkus != null) {
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder()");
            // An empty id list still sends a query, with an empty product list.
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            Iterator skuIterator = this.inAppSkus.iterator();

            while (skuIterator.hasNext()) {
                String product = (String) skuIterator.next();
                QueryProductDetailsParams.Product productParam = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product).setProductType("inapp").build();
                Intrinsics.checkNotNullExpressionValue(productParam, "newBuilder()\n           \u2026                 .build()");
                productList.add(productParam);
            }

            paramsBuilder.setProductList(productList);
            BillingClient client = this.billingClient;
            Intrinsics.checkNotNull(client);
            // The listener object is given this instance, which is how the details results get
            // back to this class and its callbacks.
            client.queryProductDetailsAsync(paramsBuilder.build(), new InAppDetailsListener(this));
        }

        if (this.subscriptionSkus != null) {
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder()");
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            Iterator skuIterator = this.subscriptionSkus.iterator();

            while (skuIterator.hasNext()) {
                String product = (String) skuIterator.next();
                QueryProductDetailsParams.Product productParam = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product).setProductType("subs").build();
                Intrinsics.checkNotNullExpressionValue(productParam, "newBuilder()\n           \u2026                 .build()");
                productList.add(productParam);
            }

            paramsBuilder.setProductList(productList);
            BillingClient client = this.billingClient;
            Intrinsics.checkNotNull(client);
            client.queryProductDetailsAsync(paramsBuilder.build(), new SubsDetailsListener(this));
        }

        // Query purchases for each product type
        if (this.inAppSkus != null) {
            BillingClient client = this.billingClient;
            Intrinsics.checkNotNull(client);
            InAppPurchaseHistoryListener listener = new InAppPurchaseHistoryListener(this);
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), listener);
        }
        if (this.subscriptionSkus != null) {
            BillingClient client = this.billingClient;
            Intrinsics.checkNotNull(client);
            SubsPurchaseHistoryListener listener = new SubsPurchaseHistoryListener(this);
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), listener);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The client is not reconnected here; reconnecting is left to whoever handles
        // onBillingDisconnected, by calling startConnection.
        callbacks.onBillingDisconnected();
    }
}
