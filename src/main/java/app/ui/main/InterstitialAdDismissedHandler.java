package app.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class InterstitialAdDismissedHandler extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity mainActivity;

    public InterstitialAdDismissedHandler(
            final MainActivity mainActivity
    ) {
        super(0);
        this.mainActivity = mainActivity;

    }

    @Override
    public Unit invoke() {
        mainActivity.grammarInterAd = null;
        mainActivity.showGrammarPage();
        return Unit.INSTANCE;
    }
}
