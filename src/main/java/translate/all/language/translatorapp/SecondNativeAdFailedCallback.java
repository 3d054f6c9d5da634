/*
 * Serves as the failure handler for the second native ad request and does nothing. It holds no
 * state, so one shared instance is enough.
 */
package translate.all.language.translatorapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The second preloaded native ad's failure: nothing to do, the screens then show no ad. */
public final class SecondNativeAdFailedCallback implements Function0<Unit> {
    public static final SecondNativeAdFailedCallback INSTANCE = new SecondNativeAdFailedCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
