package app.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class InterstitialClosedHandler extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity mainActivity;

    public InterstitialClosedHandler(
            final MainActivity mainActivity
    ) {
        super(0);
        this.mainActivity = mainActivity;

    }

    @Override
    public Unit invoke() {
        MainActivity mainActivity = this.mainActivity;
        mainActivity.pendingInterAd = false;
        mainActivity.showSplashLanguages();
        return Unit.INSTANCE;
    }
}
