/*
 * Runnable that completes a premium purchase: it stores is_premium as true, returns a result
 * intent with isBilling set to yes and isPurchased set to success, and finishes the in-app
 * activity.
 */
package app.ui.inapp.listeners;

import android.app.Activity;
import android.content.Intent;

import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class PremiumPurchaseFinisher implements Runnable {
    public final InAppActivity activity;

    public PremiumPurchaseFinisher(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void run() {
        Activity inAppActivity = this.activity;
        ExtensionsKt.saveBoolean(inAppActivity, "is_premium", true);
        Intent intent = new Intent();
        intent.putExtra("isBilling", "yes");
        intent.putExtra("isPurchased", "success");
        // -1 is Activity.RESULT_OK, so the caller sees a successful result.
        inAppActivity.setResult(-1, intent);
        inAppActivity.finish();
    }
}
