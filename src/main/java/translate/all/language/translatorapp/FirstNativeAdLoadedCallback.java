/*
 * Receives the first native ad when it loads and stores it, wrapped in a NativeAdPair, on the
 * application, where later screens can read it.
 */
package translate.all.language.translatorapp;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import translate.all.language.translatorapp.adsmanager.NativeAdPair;

/** Keeps the preloaded native ad in the application's nativeAdFirst for the screens that show it. */
public final class FirstNativeAdLoadedCallback implements Function1<NativeAd, Unit> {
    public final AllTranslationApp app;

    public FirstNativeAdLoadedCallback(AllTranslationApp app) {
        this.app = app;
    }

    @Override
    public Unit invoke(NativeAd ad) {
        // Each successful load overwrites nativeAdFirst, so readers see only the newest ad.
        app.nativeAdFirst = new NativeAdPair(ad);
        return Unit.INSTANCE;
    }
}
