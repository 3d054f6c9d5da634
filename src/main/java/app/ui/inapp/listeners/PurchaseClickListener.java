package app.ui.inapp.listeners;

import android.view.View;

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
        if (ExtensionsKt.isClickAllowed()) {
            boolean yearlySelected = inAppActivity.isYearlySelected;
            Unit unit = null;
            if (yearlySelected) {
                BillingFlow billingFlow = inAppActivity.billingFlow;
                if (billingFlow != null) {
                    c.b.a.a.c_2 billingClient = billingFlow.billingClient;
                    Intrinsics.checkNotNull(billingClient);
                    if (billingClient.b()) {
                        c.b.a.a.m product = inAppActivity.yearlyProduct;
                        if (product != null) {
                            BillingFlow flow = inAppActivity.billingFlow;
                            if (flow != null) {
                                flow.launchPurchase(product);
                                unit = Unit.INSTANCE;
                            }
                        }
                        if (unit == null) {
                            c.b.b.a.a.v(inAppActivity, R.string.message_billing_not_initialized,
                                    "getString(R.string.messa\u2026_billing_not_initialized)", inAppActivity);
                        }
                    } else {
                        c.b.b.a.a.v(inAppActivity, R.string.message_billing_not_initialized,
                                "getString(R.string.messa\u2026_billing_not_initialized)", inAppActivity);
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    c.b.b.a.a.v(inAppActivity, R.string.message_billing_not_initialized,
                            "getString(R.string.messa\u2026_billing_not_initialized)", inAppActivity);
                }
            } else {
                BillingFlow billingFlow = inAppActivity.billingFlow;
                if (billingFlow != null) {
                    c.b.a.a.c_2 billingClient = billingFlow.billingClient;
                    Intrinsics.checkNotNull(billingClient);
                    if (billingClient.b()) {
                        c.b.a.a.m product = inAppActivity.monthlyProduct;
                        if (product != null) {
                            BillingFlow flow = inAppActivity.billingFlow;
                            if (flow != null) {
                                flow.launchPurchase(product);
                                unit = Unit.INSTANCE;
                            }
                        }
                        if (unit == null) {
                            c.b.b.a.a.v(inAppActivity, R.string.message_billing_not_initialized,
                                    "getString(R.string.messa\u2026_billing_not_initialized)", inAppActivity);
                        }
                    } else {
                        c.b.b.a.a.v(inAppActivity, R.string.message_billing_not_initialized,
                                "getString(R.string.messa\u2026_billing_not_initialized)", inAppActivity);
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    c.b.b.a.a.v(inAppActivity, R.string.message_billing_not_initialized,
                            "getString(R.string.messa\u2026_billing_not_initialized)", inAppActivity);
                }
            }
        }
    }
}
