/*
 * Starts loading AdMob interstitial ads for a placement and hands the outcome to an
 * InterstitialLoadCallback along with the caller's callbacks. loadInterstitialAdWithDefaults fills
 * flagged arguments with defaults and forwards them to loadInterstitialAd. loadInterstitialAd
 * skips premium users and picks the network from the placement's priority.
 */
package translate.all.language.translatorapp.adsmanager;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ads.ui.AdUtils;
import app.ads.ui.InterstitialLoadCallback;

public final class InterAdsManagerKt {

    // Replaces the arguments flagged in mask with their defaults; the tag is always passed as null.
    public static void loadInterstitialAdWithDefaults(
            Context context,
            ADUnitType adUnit,
            boolean showOnBackPress,
            Function1 onInterstitialAdLoaded,
            Function0 onInterstitialAdFailed,
            String tag,
            int mask
    ) {
        // Mask bits: 2 forces showOnBackPress to false, 4 drops the loaded callback and 8 drops
        // the failed callback; for example, mask 14 forwards false, null, null.
        loadInterstitialAd(
                context,
                adUnit,
                (mask & 2) != 0 ? false : showOnBackPress,
                (mask & 4) != 0 ? null : onInterstitialAdLoaded,
                (mask & 8) != 0 ? null : onInterstitialAdFailed,
                null
        );
    }

    @Keep
    public static final void loadInterstitialAd(
            Context context,
            ADUnitType adUnit,
            boolean showOnBackPress,
            Function1<? super InterAdPair, Unit> onInterstitialAdLoaded,
            Function0<Unit> onInterstitialAdFailed,
            String tag
    ) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(adUnit, "ADUnit");
        // Premium users get no request, and neither callback is invoked here.
        if (AdUtils.isPremium(context)) {
            return;
        }
        // ADMOB and ADMOB_FACEBOOK load from AdMob; FACEBOOK and FACEBOOK_ADMOB fall to default
        // and return without a request or any callback. Every constant in ADUnitPlacements starts
        // with ADMOB.
        switch (adUnit.getPriority()) {
            case ADMOB:
            case ADMOB_FACEBOOK:
                // adUnitIDAM is a string resource id, so it is resolved to the unit text here.
                String adUnitId = context.getString(adUnit.getAdUnitIDAM());
                Intrinsics.checkNotNullExpressionValue(adUnitId, "ADUnit.adUnitIDAM?.let { this.getString(it) }");
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(
                        context, adUnitId, adRequest,
                        new InterstitialLoadCallback(
                                onInterstitialAdLoaded,
                                context,
                                onInterstitialAdFailed,
                                showOnBackPress,
                                adUnit
                        )
                );
                return;
            default:
                break;
        }
    }
}
