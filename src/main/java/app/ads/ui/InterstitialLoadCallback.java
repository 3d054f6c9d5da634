/*
 * Result handler for one interstitial load. On success it attaches a full-screen callback before
 * handing the ad out, so closing the ad or failing to show it always clears the "inter_ad_showing"
 * preference and then runs onDone. A load failure runs onDone alone and leaves that preference
 * untouched.
 */
package app.ads.ui;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import translate.all.language.translatorapp.adsmanager.ADUnitType;
import translate.all.language.translatorapp.adsmanager.InterAdPair;

/**
 * Hands a loaded interstitial to onLoaded as an InterAdPair; onDone runs when none loads, and
 * when the shown ad is closed or can't be shown.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Function1<? super InterAdPair, Unit> onLoaded;
    public final Context context;
    public final Function0<Unit> onDone;

    public InterstitialLoadCallback(Function1<? super InterAdPair, Unit> onLoaded, Context context,
                                    Function0<Unit> onDone, boolean showOnBackPress, ADUnitType unit) {
        this.onLoaded = onLoaded;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Attached before onLoaded runs, since the receiver may show the ad right away and its
        // close must already be tracked.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                closed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                closed();
            }
        });
        if (onLoaded != null) {
            onLoaded.invoke(new InterAdPair(ad));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // No ad was shown, so the preference keeps whatever value it had.
        if (onDone != null) {
            onDone.invoke();
        }
    }

    /** InterAdPair.showAd set "inter_ad_showing"; it ends with the ad. */
    private void closed() {
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // right after already sees false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("inter_ad_showing", false).apply();
        if (onDone != null) {
            onDone.invoke();
        }
    }
}
