/*
 * Kotlin no-argument callback run when the grammar interstitial is dismissed: it drops the stored
 * ad, then opens the grammar page.
 */
package app.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class InterstitialAdDismissedHandler extends Lambda implements Function0 {
    public final MainActivity mainActivity;

    public InterstitialAdDismissedHandler(
            final MainActivity mainActivity
    ) {
        // Arity 0 matches Function0.
        super(0);
        this.mainActivity = mainActivity;

    }

    @Override
    public Object invoke() {
        // Cleared before showGrammarPage, so that call sees no stored ad.
        mainActivity.grammarInterAd = null;
        mainActivity.showGrammarPage();
        return Unit.INSTANCE;
    }
}
