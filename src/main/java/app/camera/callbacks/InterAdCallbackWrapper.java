/*
 * One-argument function that forwards an InterAdPair to a wrapped callback and always returns
 * Unit. A null wrapped callback turns the call into a no-op. The constructor narrows the wildcard
 * type of the callback with an unchecked cast.
 */
package app.camera.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.adsmanager.InterAdPair;

public final class InterAdCallbackWrapper extends Lambda<Unit> implements Function1<InterAdPair, Unit> {
    public final Function1<InterAdPair, Unit> callback;

    @Override
    public final Unit invoke(InterAdPair it) {
        if (this.callback != null) {
            this.callback.invoke(it);
        }

        return Unit.INSTANCE;
    }

    public InterAdCallbackWrapper(Function1<? super InterAdPair, Unit> callback) {
        super(1);
        this.callback = (Function1<InterAdPair, Unit>) callback;
    }
}
