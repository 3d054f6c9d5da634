/*
 * Kotlin one-argument callback that receives a loaded interstitial and keeps it in the activity's
 * grammarInterAd, where InterstitialAdDismissedHandler later clears it.
 */
package app.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import translate.all.language.translatorapp.adsmanager.InterAdPair;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class InterstitialAdLoadedHandler extends Lambda implements Function1{
    public final MainActivity mainActivity;

    public InterstitialAdLoadedHandler(
            final MainActivity mainActivity
    ) {
        // Arity 1 matches Function1.
        super(1);
        this.mainActivity = mainActivity;

    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be an InterAdPair; any other type fails the cast.
        InterAdPair interAd = (InterAdPair) obj;
        mainActivity.grammarInterAd = interAd;
        return Unit.INSTANCE;
    }
}
