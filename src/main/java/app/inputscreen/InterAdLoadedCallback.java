/*
 * Stores the InterAdPair passed to invoke in the activity's interAd field, replacing any earlier
 * one, and returns Unit.
 */
package app.inputscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.adsmanager.InterAdPair;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

/**
 * Callback that stores the received interstitial ad pair in the activity.
 */
public final class InterAdLoadedCallback extends Lambda implements Function1 {
    public final InputActivity activity;

    @Override
    public Object invoke(Object adPair) {
        // Any other argument type fails this cast with ClassCastException; a null passes the cast
        // but fails the check below.
        InterAdPair it = (InterAdPair) adPair;
        Intrinsics.checkNotNullParameter(it, "it");
        activity.interAd = it;
        return Unit.INSTANCE;
    }

    public InterAdLoadedCallback(InputActivity activity) {
        super(1);
        this.activity = activity;
    }
}
