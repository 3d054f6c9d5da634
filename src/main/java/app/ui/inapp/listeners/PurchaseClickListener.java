/*
 * Click handler for the buy button on the in-app screen. It picks the yearly or monthly product
 * details according to yearlySelected and starts the billing flow for that product. If the billing
 * helper is missing, its client is not ready, or the chosen product details have not arrived, it
 * shows the billing-not-initialized toast instead. Both branches follow the same steps and differ
 * only in which product they use.
 */
package app.ui.inapp.listeners;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import app.billing.BillingFlow;
import app.bitmap.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class PurchaseClickListener implements View.OnClickListener {
    public final InAppActivity activity;

    public PurchaseClickListener(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void onClick(View view) {
        InAppActivity inAppActivity = activity;
        // Taps refused by isClickAllowed are dropped without any message.
        if (ExtensionsKt.isClickAllowed()) {
            boolean yearlySelected = inAppActivity.yearlySelected;
            // unit records whether a step succeeded; while it stays null, the fallback toast is
            // needed.
            Unit unit = null;
            if (yearlySelected) {
                BillingFlow billingFlow = inAppActivity.billingHelper;
                if (billingFlow != null) {
                    BillingClient billingClient = billingFlow.billingClient;
                    // A helper whose billingClient is null is not handled with a toast:
                    // checkNotNull throws NullPointerException instead.
                    Intrinsics.checkNotNull(billingClient);
                    if (billingClient.isReady()) {
                        ProductDetails product = inAppActivity.yearlyDetails;
                        if (product != null) {
                            BillingFlow flow = inAppActivity.billingHelper;
                            if (flow != null) {
                                flow.launchBillingFlow(product);
                                unit = Unit.INSTANCE;
                            }
                        }
                        // Example: with the helper present, the client ready and yearlyDetails
                        // null, this toast shows once, then unit is set below and the outer toast
                        // is skipped.
                        if (unit == null) {
                            ExtensionsKt.showToast(inAppActivity,
                                    inAppActivity.getString(R.string.message_billing_not_initialized));
                        }
                    } else {
                        ExtensionsKt.showToast(inAppActivity,
                                inAppActivity.getString(R.string.message_billing_not_initialized));
                    }
                    // Once the helper exists, unit is set no matter what happened above, so the
                    // toast below fires only when billingHelper itself is null.
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ExtensionsKt.showToast(inAppActivity,
                            inAppActivity.getString(R.string.message_billing_not_initialized));
                }
            } else {
                // Monthly branch: the same checks as above, with monthlyDetails as the product.
                BillingFlow billingFlow = inAppActivity.billingHelper;
                if (billingFlow != null) {
                    BillingClient billingClient = billingFlow.billingClient;
                    Intrinsics.checkNotNull(billingClient);
                    if (billingClient.isReady()) {
                        ProductDetails product = inAppActivity.monthlyDetails;
                        if (product != null) {
                            BillingFlow flow = inAppActivity.billingHelper;
                            if (flow != null) {
                                flow.launchBillingFlow(product);
                                unit = Unit.INSTANCE;
                            }
                        }
                        if (unit == null) {
                            ExtensionsKt.showToast(inAppActivity,
                                    inAppActivity.getString(R.string.message_billing_not_initialized));
                        }
                    } else {
                        ExtensionsKt.showToast(inAppActivity,
                                inAppActivity.getString(R.string.message_billing_not_initialized));
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ExtensionsKt.showToast(inAppActivity,
                            inAppActivity.getString(R.string.message_billing_not_initialized));
                }
            }
        }
    }
}
