// Stand-in for the Google Mobile Ads SDK (its service can't be had here): loads succeed at once
// with a plain placeholder ad; a full-screen ad reports shown and then dismissed.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
