/*
 * Static ad helpers for the screens, sharing nothing but default shared preferences. loadNativeAd
 * checks premium first, then builds a loader for the unit's ad id, fills an optional frame through
 * NativeAdPair and calls back. createAdView and bindNativeAdView let a caller inflate and fill a
 * NativeAdView itself. Nothing is cached, so each call reads preferences or builds a new loader.
 */
package app.ads.ui;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.adsmanager.ADUnitType;
import translate.all.language.translatorapp.adsmanager.NativeAdPair;

/** Ad helpers shared by the screens: the premium check and the native ads. */
public final class AdUtils {
    private AdUtils() {
    }

    /** Premium is the "is_premium" flag that the purchase handling saves. */
    public static boolean isPremium(Context context) {
        // A missing key reads as false, so a fresh install counts as not premium.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_premium", false);
    }

    /**
     * Loads a native ad for the unit; a given frame gets the ad in layoutRes. onLoaded receives
     * the ad, onFailed runs when none loads. Premium users get no request.
     */
    public static void loadNativeAd(Context context, FrameLayout frame, int layoutRes, ADUnitType unit,
                                    Function0<Unit> onFailed, Function1<? super NativeAd, Unit> onLoaded) {
        // Returning here means neither callback ever runs for premium users, so a caller waiting
        // on onFailed to hide a placeholder must check premium itself.
        if (isPremium(context)) {
            return;
        }
        // getAdUnitIDAM holds a string resource id, and getString turns it into the unit id the
        // request uses.
        new AdLoader.Builder(context, context.getString(unit.getAdUnitIDAM()))
                .forNativeAd(ad -> {
                    // A null frame still lets onLoaded receive the ad, so a caller can place it by
                    // other means.
                    if (frame != null) {
                        new NativeAdPair(ad).populate(context, layoutRes, frame);
                    }
                    if (onLoaded != null) {
                        onLoaded.invoke(ad);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (onFailed != null) {
                            onFailed.invoke();
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Inflates a native ad layout; null when its root is not a NativeAdView. */
    public static NativeAdView createAdView(Context context, int layoutRes) {
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        // Any other root yields null rather than a ClassCastException, so callers must check the
        // result before binding.
        return view instanceof NativeAdView ? (NativeAdView) view : null;
    }

    /**
     * Binds only the headline. A layout without R.id.ad_headline gets no text, and setHeadlineView
     * then receives null.
     */
    public static void bindNativeAdView(NativeAd ad, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        if (headline != null) {
            headline.setText(ad.getHeadline());
        }
        adView.setHeadlineView(headline);
        adView.setNativeAd(ad);
    }
}
