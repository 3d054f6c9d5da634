/*
 * Callback that receives a loaded native ad, wraps it in a NativeAdPair and stores it as the
 * activity's splashNativeAd, replacing any earlier reference.
 */
package app.ui.main;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import translate.all.language.translatorapp.adsmanager.NativeAdPair;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class NativeAdLoadedHandler extends Lambda implements Function1{
    public final MainActivity mainActivity;

    public NativeAdLoadedHandler(
            final MainActivity mainActivity
    ) {
        super(1);
        this.mainActivity = mainActivity;

    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a NativeAd; other types fail the cast.
        NativeAd nativeAd = (NativeAd) obj;
        mainActivity.splashNativeAd = new NativeAdPair(nativeAd);
        return Unit.INSTANCE;
    }
}
