// Stand-in for the Google Mobile Ads SDK (its service can't be had here): loads succeed at once
// with a plain placeholder ad; a full-screen ad reports shown and then dismissed.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }
}
