/*
 * Function1 adapter that hands the InterAdPair from the interstitial loader to an optional
 * callback and returns Unit. With a null callback it does nothing, so
 * MainViewModel.showInterstitial can pass null through.
 */
package app.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import translate.all.language.translatorapp.adsmanager.InterAdPair;

public final class InterAdCallbackWrapper extends Lambda implements Function1 {
    public final Function1<InterAdPair, Unit> callback;

    public InterAdCallbackWrapper(Function1<? super InterAdPair, Unit> callback) {
        super(1);
        this.callback = (Function1<InterAdPair, Unit>) callback;
    }

    @Override
    public Object invoke(Object obj) {
        InterAdPair interAdPair = (InterAdPair) obj;
        if (callback != null) {
            callback.invoke(interAdPair);
        }
        return Unit.INSTANCE;
    }
}
