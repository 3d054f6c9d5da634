/*
 * Callback for when an interstitial closes: it marks no interstitial as pending and resumes the
 * activity's flow through continueAfterInterAd.
 */
package app.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class InterstitialClosedHandler extends Lambda implements Function0{
    public final MainActivity mainActivity;

    public InterstitialClosedHandler(
            final MainActivity mainActivity
    ) {
        super(0);
        this.mainActivity = mainActivity;

    }

    @Override
    public Object invoke() {
        // Reset before continuing, so continueAfterInterAd and anything it triggers already see
        // false; InterstitialPreloadHandler is what sets it to true.
        mainActivity.pendingInterAd = false;
        mainActivity.continueAfterInterAd();
        return Unit.INSTANCE;
    }
}
