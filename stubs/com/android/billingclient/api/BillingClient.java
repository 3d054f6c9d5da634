// Stand-in for Google Play Billing's BillingClient (the billing service can't be had here).
// It connects at once, answers product ids from catalogue.json beside it, owns no purchases,
// and every launched purchase flow ends as cancelled by the user. Only a test's own call of
// reportPurchase makes the account own a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** The store account of one app process: what it owns and which clients are connected. */
    private static Context account;
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<BillingClient> connected = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private String launchedOfferToken;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Does nothing here; the library's call turns on pending-purchase support.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No check of the listener here; the library's build() throws when none was set.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /**
     * A new application context empties owned purchases and connected clients; a real store
     * account outlives the app.
     */
    private static void useAccount(Context app) {
        if (account != app) {
            account = app;
            owned.clear();
            connected.clear();
        }
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        useAccount(context);
        ready = true;
        connected.add(this);
        // Always OK, never onBillingServiceDisconnected; the library's client can report setup
        // errors and disconnects.
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
        connected.remove(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.json")) {
            JSONArray catalogue = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (QueryProductDetailsParams.Product product : params.productList) {
                for (int i = 0; i < catalogue.length(); i++) {
                    JSONObject entry = catalogue.getJSONObject(i);
                    if (product.productId.equals(entry.getString("productId"))
                            && product.productType.equals(entry.getString("productType"))) {
                        found.add(new ProductDetails(entry));
                    }
                }
            }
        } catch (Exception e) {
            // Throws on an unreadable catalogue; the library reports query failures through the
            // listener's response code.
            throw new IllegalStateException("billing stand-in: unreadable catalogue.json", e);
        }
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        List<ProductDetails> answer = ready ? found : new ArrayList<>();
        mainHandler.post(() -> detailsListener.onProductDetailsResponse(result(code), answer));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (ready && purchase.productType.equals(params.productType)) {
                found.add(purchase);
            }
        }
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        mainHandler.post(() -> purchasesListener.onQueryPurchasesResponse(result(code), found));
    }

    /** Returns at once; the flow then ends as cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        // Reads only the first offer token and opens no purchase screen, unlike the library.
        launchedOfferToken = params.productDetailsParamsList.get(0).offerToken;
        mainHandler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        // Answers even when not connected, where the library's client reports
        // SERVICE_DISCONNECTED.
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        int answer = code;
        mainHandler.post(() -> ackListener.onAcknowledgePurchaseResponse(result(answer)));
    }

    /** Test-only: the offer of the purchase flow launched last, or null. */
    public String getLaunchedOfferToken() {
        return launchedOfferToken;
    }

    /**
     * Test-only: the app's store account buys productType's productId, as a completed purchase
     * flow would, and every connected client of the app is told of it (unacknowledged).
     */
    public static void reportPurchase(Context context, String productId, String productType) {
        useAccount(context.getApplicationContext());
        Purchase purchase = new Purchase(productId, productType, UUID.randomUUID().toString());
        owned.add(purchase);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        for (BillingClient client : new ArrayList<>(connected)) {
            client.mainHandler.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        }
    }
}
