package translate.all.language.translatorapp.adsmanager;

import android.content.Context;

import androidx.annotation.Keep;

import c.d.b.b.a.f_2;

import e.p.a.a;
import e.p.a.l;
import e.p.b.h_2;

import app.ads.ui.AdUtils;
import app.ads.ui.InterstitialLoadCallback;

public final class InterAdsManagerKt {

    // Replaces the arguments flagged in mask with their defaults; the tag is always passed as null.
    public static void loadInterstitialAdWithDefaults(
            Context context,
            ADUnitType aDUnit,
            boolean showOnBackPress,
            l onInterstitialAdLoaded,
            a onInterstitialAdFailed,
            String tag,
            int mask
    ) {
        int tagMask = mask & 0x10;
        // Bit 2 forces showOnBackPress to false, bit 4 drops the loaded callback and bit 8 drops
        // the failed one. For example, mask 12 keeps showOnBackPress and passes both callbacks as
        // null.
        loadInterstitialAd(
                context,
                aDUnit,
                (mask & 2) != 0 ? false : showOnBackPress,
                (mask & 4) != 0 ? null : onInterstitialAdLoaded,
                (mask & 8) != 0 ? null : onInterstitialAdFailed,
                null
        );
    }

    @Keep
    public static final void loadInterstitialAd(
            Context context,
            ADUnitType aDUnit,
            boolean showOnBackPress,
            l<? super InterAdPair, e.l> onInterstitialAdLoaded,
            a<e.l> onInterstitialAdFailed,
            String tag
    ) {
        h_2.e(context, "<this>");
        h_2.e(aDUnit, "ADUnit");
        // Premium users get no load, and neither callback is called.
        if (AdUtils.isPremium(context)) {
            return;
        }
        // FACEBOOK and FACEBOOK_ADMOB fall to default: nothing loads and no callback runs.
        switch (aDUnit.getPriority()) {
            case ADMOB:
            case ADMOB_FACEBOOK:
                // getAdUnitIDAM must be a valid string resource id, or getString throws
                // Resources.NotFoundException.
                String AD_UNIT_ID = context.getString(aDUnit.getAdUnitIDAM());
                h_2.d(AD_UNIT_ID, "ADUnit.adUnitIDAM?.let { this.getString(it) }");
                f_2 adRequest = new f_2(new f_2.a());
                c.d.b.b.a.z.a.a(
                        context, AD_UNIT_ID, adRequest,
                        new InterstitialLoadCallback(
                                onInterstitialAdLoaded,
                                context,
                                onInterstitialAdFailed,
                                showOnBackPress,
                                aDUnit
                        )
                );
                return;
            default:
                break;
        }
    }
}
