// Stand-in for the Google Mobile Ads SDK (its service can't be had here): loads succeed at once
// with a plain placeholder ad; a full-screen ad reports shown and then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;

/** The shared part of the full-screen ads: show reports shown, then dismissed. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback current = callback;
        // With no callback set this stub shows nothing at all; the SDK shows the ad regardless.
        if (current == null) {
            return;
        }
        if (activity == null) {
            current.onAdFailedToShowFullScreenContent(new AdError(0, "no activity to show in"));
            return;
        }
        current.onAdShowedFullScreenContent();
        MobileAds.post(current::onAdDismissedFullScreenContent);
    }
}
