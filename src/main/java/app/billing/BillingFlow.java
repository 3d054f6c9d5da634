package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import c.b.a.a.d0;
import c.b.a.a.e0;
import c.b.a.a.g_2;
import c.b.a.a.i0;
import c.b.a.a.j;
import c.b.a.a.j0;
import c.b.a.a.l;
import c.b.a.a.m;
import c.b.a.a.p;
import c.b.a.a.r;
import c.b.a.a.s;
import c.b.a.a.t;
import c.b.a.a.u;
import c.b.a.a.v;
import c.b.a.a.w;
import c.b.a.a.z;
import c.d.b.b.h.o.i_2;
import c.d.b.b.h.o.o;
import c.d.b.b.h.o.q;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import e.p.b.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Owns one billing client for an activity. It connects on construction, queries product details
 * and purchases once setup succeeds, launches a purchase for the cheapest offer, and routes
 * results to BillingCallbacks.
 */
public final class BillingFlow implements p {

    public final BillingCallbacks callbacks;

    public final Activity activity;
    public c.b.a.a.c_2 billingClient;

    public final ArrayList<String> inAppSkus;
    public final ArrayList<String> subscriptionSkus;
    public boolean restoreOnStart;


    /**
     * callbacks must be non-null. The connection starts right away, and the setup outcome arrives
     * through d.
     */
    public BillingFlow(Activity activity, BillingCallbacks callBacks, ArrayList<String> inAppSkus, ArrayList<String> subscriptionSkus,  boolean restoreOnStart) {
        h_2.e(callBacks, "billingCallbacks");
        this.activity = activity;
        this.callbacks = callBacks;
        this.inAppSkus = null;
        this.subscriptionSkus = subscriptionSkus;
        this.restoreOnStart = restoreOnStart;

        // The client is created before startConnection, because startConnection does nothing when
        // billingClient is null.
        billingClient = new c.b.a.a.c_2(true, activity, this);
        startConnection();
    }

    // End the billing client connection
    public final void endConnection() {
        // The finally block sets state 3 even if teardown throws. From then on startConnection
        // only reports e0.j, so reconnecting needs a new BillingFlow.
        c.b.a.a.c_2 client = this.billingClient;
        if (client != null) {
            try {
                client.d.a();
                if (client.g != null) {
                    d0 connection = client.g;
                    // The listener is cleared and the flag is set in one block under the
                    // connection's own lock, so both change together.
                    synchronized(connection.a) {
                        connection.c_4 = null;
                        connection.b = true;
                    }
                }

                // Unbinding happens only when both the connection and the service are present.
                // Nulling g makes a second endConnection skip the unbind.
                if (client.g != null && client.f != null) {
                    i_2.e("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.g);
                    client.g = null;
                }

                client.f = null;
                if (client.r != null) {
                    client.r.shutdownNow();
                    client.r = null;
                }
            } catch (Exception ex) {
                i_2.g("BillingClient", "There was an exception while ending connection!", ex);
            } finally {
                client.a = 3;
            }

        }
    }



    // Connect to the billing service
    public final void startConnection() {
        c.b.a.a.c_2 client = this.billingClient;
        if (client != null) {
            // When already connected, d runs at once with e0.i. This reruns the product and
            // purchase queries, and on the constructor's call it runs before the constructor
            // returns.
            if (client.b()) {
                i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                this.d(e0.i);
            } else if (client.a == 1) {
                i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                this.d(e0.d);
            } else if (client.a == 3) {
                i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                this.d(e0.j);
            } else {
                // The state is set to 1 before binding, so a second call made while binding is in
                // progress reports e0.d instead of binding twice.
                client.a = 1;
                j0 broadcastManager = client.d;
                Objects.requireNonNull(broadcastManager);
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                i0 receiver = broadcastManager.b;
                Context context = broadcastManager.a;
                // The c_4 flag makes sure the receiver is registered only once, even when setup is
                // retried after a failed bind.
                if (!receiver.c_4) {
                    context.registerReceiver(receiver.d.b, filter);
                    receiver.c_4 = true;
                }

                i_2.e("BillingClient", "Starting in-app billing setup.");
                client.g = new d0(client, this);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                PackageManager packageManager = client.e.getPackageManager();
                List services = packageManager.queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = ((ResolveInfo)services.get(0)).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        // Only the first resolved service is used, and only if it belongs to the
                        // Play Store package that the intent was restricted to.
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", client.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE. A successful bind returns here,
                            // and the setup result later comes through the connection object
                            // created above.
                            if (client.e.bindService(bindIntent, client.g, 1)) {
                                i_2.e("BillingClient", "Service was bonded successfully.");
                                return;
                            }

                            i_2.f("BillingClient", "Connection to Billing service is blocked.");
                        } else {
                            i_2.f("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }

                // Every failed path puts the state back to 0 so startConnection can be called
                // again. It then reports e0.c through d.
                client.a = 0;
                i_2.e("BillingClient", "Billing service unavailable on device.");
                this.d(e0.c);
            }
        }
    }


    // Launch the billing flow with the cheapest offer of a product
    public final void launchBillingFlow(m productDetails) {
            h_2.e(productDetails, "productDetails");
            Iterable offers = productDetails.g;
            List offerDetails;
            // Null offers give a null token and null params, so nothing is launched and no
            // callback is made.
            if (offers == null) {
                offerDetails = null;
            } else {
                offerDetails = e.m.d_2.f(e.m.f_2.m);
                Iterator offerIterator = offers.iterator();
                while(offerIterator.hasNext()) {
                    l offer = (l)offerIterator.next();
                    ((ArrayList) offerDetails).add(offer);
                }
            }

            String offerToken;
            if (offerDetails == null) {
                offerToken = null;
            } else {
                // The token starts empty and non-null. If the offer list is empty it stays empty,
                // so params are still built and the launch goes ahead with an empty token.
                offerToken = new String();
                if (!offerDetails.isEmpty()) {
                    // This picks the offer that holds the single cheapest pricing phase, not the
                    // cheapest total. For example, an offer with phases priced 0 and 500 beats an
                    // offer with one phase priced 100. The strict < keeps the earlier offer on a
                    // tie.
                    long leastPrice = Long.MAX_VALUE;

                    for (Object item : offerDetails) {
                        l leastPricedOffer = (l) item;
                        for (j pricingPhase : leastPricedOffer.b.a) {
                            long priceValue = pricingPhase.b;
                            if (priceValue < leastPrice) {
                                leastPrice = priceValue;
                                offerToken = leastPricedOffer.a;
                                h_2.d(offerToken, "leastPricedOffer.offerToken");
                            }
                        }
                    }
                }
            }
            g_2 params;
            if (offerToken == null) {
                params = null;
            } else {
                c.b.a.a.d_2 paramsBuilder = new c.b.a.a.d_2();
                paramsBuilder.a = productDetails;
                if (productDetails.a() != null) {
                    Objects.requireNonNull(productDetails.a());
                    paramsBuilder.b = productDetails.a().a;
                }

                // The chosen cheapest offer token always replaces whatever was copied from
                // productDetails.a() above.
                paramsBuilder.b = offerToken;
                Objects.requireNonNull(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                Objects.requireNonNull(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                // With a single product the checks below cannot fail. They still enforce the rules
                // for lists: one product type unless play_pass_subs, and one package name.
                List productParamsList = c.g.a.e_2.z(new c.b.a.a.e_2(paramsBuilder));
                ArrayList productParams = new ArrayList(productParamsList);
                boolean hasProducts = !productParams.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }

                c.b.a.a.e_2 firstParams = (c.b.a.a.e_2)productParams.get(0);
                for(int index = 0; index < productParams.size(); ++index) {
                    c.b.a.a.e_2 current = (c.b.a.a.e_2)productParams.get(index);
                    if (current == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }

                    if (index != 0 && !current.a.d.equals(firstParams.a.d) && !current.a.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }

                String packageName = firstParams.a.b();
                for (Object item : productParams) {
                    c.b.a.a.e_2 current = (c.b.a.a.e_2) item;
                    if (!firstParams.a.d.equals("play_pass_subs") && !current.a.d.equals("play_pass_subs") && !packageName.equals(current.a.b())) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }

                params = new g_2();
                params.a = hasProducts && !((c.b.a.a.e_2)productParams.get(0)).a.b().isEmpty();
                params.b = null;
                params.c = null;
                boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldPurchase && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }

                // No replacement purchase is given, with a null token and mode 0, so prorationMode
                // and oldSkuPurchaseToken are never added to the bundle.
                c.b.a.a.f_2 updateParams = new c.b.a.a.f_2();
                updateParams.a = null;
                updateParams.b = 0;
                params.d = updateParams;
                params.f = new ArrayList();
                params.g = false;
                // params.f stays empty, so the launch below takes the ProductDetails path rather
                // than the SkuDetails path.
                params.e = q.t(productParams);
                h_2.d(params, "newBuilder().setProductD\u2026      )\n        ).build()");
            }

            // Every failure inside this block reports its result through client.e and leaves the
            // block. The final result is only checked for null and is not passed to the callbacks.
            if (params != null) {
                Activity activity = this.activity;
                c.b.a.a.c_2 client = this.billingClient;
                h_2.c(client);
                h_2.c(activity);
                c.b.a.a.h_2 result;
                launch: {
                    if (!client.b()) {
                        result = e0.j;
                        client.e(result);
                    } else {
                        ArrayList skuDetailsList = new ArrayList();
                        skuDetailsList.addAll(params.f);
                        q productParams = params.e;
                        Iterator skuIterator = skuDetailsList.iterator();
                        SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                        o productIterator = (o) productParams.iterator();
                        c.b.a.a.e_2 firstParams = (c.b.a.a.e_2) (productIterator.hasNext() ? productIterator.next() : null);
                        if (skuDetails != null) {
                            throw null;
                        }

                        m product = firstParams.a;
                        String productId = product.c_4;
                        String productType = product.d;
                        // Support checks run in this order: subscriptions, extra parameters,
                        // multi-item, then ProductDetails. The first one that fails decides the
                        // reported result.
                        if (productType.equals("subs") && !client.h) {
                            i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                            result = e0.l;
                            client.e(result);
                        } else if ((params.b != null || params.c != null || params.d.b != 0 || params.a || params.g) && !client.j) {
                            i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = e0.f;
                            client.e(result);
                        } else if (skuDetailsList.size() > 1 && !client.n) {
                            i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = e0.m;
                            client.e(result);
                        } else if (!productParams.isEmpty() && !client.o) {
                            i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            result = e0.o;
                            client.e(result);
                        } else {
                            Future future;
                            // Only a client with j sends the full parameter bundle. Otherwise the
                            // simpler request carries just the product id and type.
                            if (client.j) {
                                boolean supportsApi9 = client.k;
                                boolean pendingPurchasesEnabled = client.p;
                                boolean alternativeBillingEnabled = client.q;
                                String libraryVersion = client.b;
                                int utilityConstant = i_2.a;
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = params.d.b;
                                // Mode 0 means no proration, so the key is left out.
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                }

                                if (!TextUtils.isEmpty(params.b)) {
                                    bundle.putString("accountId", params.b);
                                }

                                if (!TextUtils.isEmpty(params.c)) {
                                    bundle.putString("obfuscatedProfileId", params.c);
                                }

                                if (params.g) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                }

                                if (!TextUtils.isEmpty(params.d.a)) {
                                    bundle.putString("oldSkuPurchaseToken", params.d.a);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("originalExternalTransactionId", null);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }

                                // Pending purchases are flagged only when both k and p are set.
                                if (supportsApi9 && pendingPurchasesEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }

                                if (alternativeBillingEnabled) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }

                                if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuDetailsToken = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator detailsIterator = skuDetailsList.iterator();

                                    while(detailsIterator.hasNext()) {
                                        SkuDetails skuDetail = (SkuDetails)detailsIterator.next();
                                        Objects.requireNonNull(skuDetail);
                                        throw null;
                                    }

                                    if (!skuDetailsToken.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsToken);
                                    }

                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        if (1 < skuDetailsList.size()) {
                                            SkuDetails additionalDetails = (SkuDetails)skuDetailsList.get(1);
                                            throw null;
                                        }

                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    // Index 0 is the main product and later entries become
                                    // additional SKUs, while every entry adds an offer token.
                                    // Three products give three offer tokens and two additional
                                    // SKUs.
                                    ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerTokens = new ArrayList<>();

                                    for (int index = 0; index < productParams.size(); index++) {
                                        c.b.a.a.e_2 current = (c.b.a.a.e_2)productParams.get(index);
                                        m currentProduct = current.a;
                                        // Products with an empty f are skipped, so
                                        // skuDetailsTokens can be shorter than the product list.
                                        if (!currentProduct.f.isEmpty()) {
                                            skuDetailsTokens.add(currentProduct.f);
                                        }

                                        offerTokens.add(current.b);
                                        if (index > 0) {
                                            additionalSkus.add(((c.b.a.a.e_2)productParams.get(index)).a.c_4);
                                            additionalSkuTypes.add(((c.b.a.a.e_2)productParams.get(index)).a.d);
                                        }
                                    }

                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }

                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }

                                // Every ProductDetails launch puts SKU_OFFER_ID_TOKEN_LIST in the
                                // bundle. A client without l therefore fails here with e0.n, after
                                // the whole bundle has been built.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.l) {
                                    result = e0.n;
                                    client.e(result);
                                    break launch;
                                }

                                if (skuDetails != null) {
                                    throw null;
                                }

                                boolean hasSkuPackageName;
                                // Whether a package name was sent also affects the request version
                                // chosen below.
                                if (!TextUtils.isEmpty(firstParams.a.b())) {
                                    bundle.putString("skuPackageName", firstParams.a.b());
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }

                                // The proxy package comes from the launching activity's intent. A
                                // null intent is only logged and the launch continues.
                                Intent intent = activity.getIntent();
                                if (intent == null) {
                                    i_2.f("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);

                                    try {
                                        bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException ex) {
                                        // A proxy package that is not installed is recorded with
                                        // placeholder text rather than stopping the launch.
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }

                                // This picks the highest request version the client supports: 17
                                // for ProductDetails, 15 when a package name was sent, then 9,
                                // otherwise 6.
                                int apiVersion;
                                if (client.o && !productParams.isEmpty()) {
                                    apiVersion = 17;
                                } else if (client.m && hasSkuPackageName) {
                                    apiVersion = 15;
                                } else if (client.k) {
                                    apiVersion = 9;
                                } else {
                                    apiVersion = 6;
                                }

                                future = client.h(new u(client, apiVersion, productId, productType, params, bundle), 5000L, null, client.c_4);
                            } else {
                                future = client.h(new v(client, productId, productType), 5000L, null, client.c_4);
                            }

                            try {
                                // This blocks the calling thread for up to 5000 ms, the same limit
                                // given to the task. A timeout and a cancellation both report
                                // e0.k, and any other exception reports e0.j.
                                Bundle response = (Bundle)future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = i_2.a(response, "BillingClient");
                                String debugMessage = i_2.d(response, "BillingClient");
                                // A non-zero code is copied into a fresh result together with the
                                // service's debug message.
                                if (responseCode != 0) {
                                    i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    result = new c.b.a.a.h_2();
                                    result.a_3 = responseCode;
                                    result.b = debugMessage;
                                    client.e(result);
                                    break launch;
                                }

                                // The buy intent from the response is handed to
                                // ProxyBillingActivity, which is started from the caller's
                                // activity.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent)response.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException ex) {
                                i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", ex);
                                result = e0.k;
                                client.e(result);
                                break launch;
                            } catch (CancellationException ex) {
                                i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", ex);
                                result = e0.k;
                                client.e(result);
                                break launch;
                            } catch (Exception ex) {
                                i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", ex);
                                result = e0.j;
                                client.e(result);
                                break launch;
                            }

                            // e0.i is set only after the proxy activity has been started.
                            result = e0.i;
                        }
                    }
                }
                h_2.d(result, "billingClient!!.launchBi\u2026gFlow(activity!!, params)");
            }
    }


    // Purchase update status
    public void e(c.b.a.a.h_2 billingResult, List<? extends Purchase> list) {
        // Code 0 forwards purchases to g, code 1 goes to j and code 7 goes to m. Any other code,
        // or a success with a null list, is dropped without a callback.
        h_2.e(billingResult, "billingResult");
        int responseCode = billingResult.a_3;
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 7) return;

                this.callbacks.m();
                return;
            }

            this.callbacks.j();
            return;
        }

        if (list == null) return;

        BillingCallbacks callbacks = this.callbacks;
        if (!(list instanceof e.p.b.q.a)) {
            callbacks.g((List) list);
        } else {
            e.p.b.p.b(list, "kotlin.collections.MutableList");
            throw null;
        }
    }

    // Handle the billing setup result
    public void d(c.b.a.a.h_2 billingResult) {
        // Code 0 starts the queries, code 1 goes to j, code 3 goes to n(3) and code 7 goes to m.
        // Any other setup code is ignored.
        h_2.e(billingResult, "billingResult");
        int responseCode = billingResult.a_3;
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 3) {
                    if (responseCode != 7) return;

                    callbacks.m();
                    return;
                }

                callbacks.n(3);
                return;
            }

            callbacks.j();
            return;
        }
        // Each non-null product list gets its own details query, typed "inapp" or "subs", with a
        // separate listener.
        if (this.inAppSkus != null) {
            c.b.a.a.q paramsBuilder = new c.b.a.a.q();
            h_2.d(paramsBuilder, "newBuilder()");
            ArrayList<s> productList = new ArrayList<>();
            Iterator skuIterator = this.inAppSkus.iterator();

            while (skuIterator.hasNext()) {
                String product = (String) skuIterator.next();
                r productBuilder = new r();
                productBuilder.a = product;
                productBuilder.b = "inapp";
                s productParam = productBuilder.a();
                h_2.d(productParam, "newBuilder()\n           \u2026                 .build()");
                productList.add(productParam);
            }

            paramsBuilder.a(productList);
            c.b.a.a.c_2 client = this.billingClient;
            h_2.c(client);
            client.c(new t(paramsBuilder), new InAppDetailsListener(this));
        }

        if (this.subscriptionSkus != null) {
            c.b.a.a.q paramsBuilder = new c.b.a.a.q();
            h_2.d(paramsBuilder, "newBuilder()");
            ArrayList<s> productList = new ArrayList<>();
            Iterator skuIterator = this.subscriptionSkus.iterator();

            while (skuIterator.hasNext()) {
                String product = (String) skuIterator.next();
                r productBuilder = new r();
                productBuilder.a = product;
                productBuilder.b = "subs";
                s productParam = productBuilder.a();
                h_2.d(productParam, "newBuilder()\n           \u2026                 .build()");
                productList.add(productParam);
            }

            paramsBuilder.a(productList);
            c.b.a.a.c_2 client = this.billingClient;
            h_2.c(client);
            client.c(new t(paramsBuilder), new SubsDetailsListener(this));
        }

        // Query purchases for each product type
        if (this.inAppSkus != null) {
            c.b.a.a.c_2 client = this.billingClient;
            h_2.c(client);
            InAppPurchaseHistoryListener listener = new InAppPurchaseHistoryListener(this);
            // When not connected, the listener is called at once with e0.j and an empty list,
            // without any service call.
            if (!client.b()) {
                c.b.a.a.h_2 result = e0.j;
                c.d.b.b.h.o.h_2 emptyList = q.n;
                listener.a(result, c.d.b.b.h.o.b_2.o);
            } else if (TextUtils.isEmpty("inapp")) {
                i_2.f("BillingClient", "Please provide a valid product type.");
                c.b.a.a.h_2 result = e0.e;
                c.d.b.b.h.o.h_2 emptyList = q.n;
                listener.a(result, c.d.b.b.h.o.b_2.o);
            } else if (client.h(new z(client, "inapp", listener), 30000L, new w(listener), client.d()) == null) {
                c.b.a.a.h_2 result = client.f();
                c.d.b.b.h.o.h_2 emptyList = q.n;
                listener.a(result, c.d.b.b.h.o.b_2.o);
            }
        }
        if (this.subscriptionSkus != null) {
            c.b.a.a.c_2 client = this.billingClient;
            h_2.c(client);
            SubsPurchaseHistoryListener listener = new SubsPurchaseHistoryListener(this);
            // Same handling as the in-app query, for subscriptions.
            if (!client.b()) {
                c.b.a.a.h_2 result = e0.j;
                c.d.b.b.h.o.h_2 emptyList = q.n;
                listener.a(result, c.d.b.b.h.o.b_2.o);
            } else if (TextUtils.isEmpty("subs")) {
                i_2.f("BillingClient", "Please provide a valid product type.");
                c.b.a.a.h_2 result = e0.e;
                c.d.b.b.h.o.h_2 emptyList = q.n;
                listener.a(result, c.d.b.b.h.o.b_2.o);
            } else if (client.h(new z(client, "subs", listener), 30000L, new w(listener), client.d()) == null) {
                c.b.a.a.h_2 result = client.f();
                c.d.b.b.h.o.h_2 emptyList = q.n;
                listener.a(result, c.d.b.b.h.o.b_2.o);
            }
        }
    }
}
