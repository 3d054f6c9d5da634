/*
 * Zero-argument function that calls its wrapped callback when it is non-null and returns Unit
 * either way, which makes a null callback a no-op.
 */
package app.camera.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallbackWrapper extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> callback;

    @Override
    public final Unit invoke() {
        if (this.callback != null) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }

    public UnitCallbackWrapper(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
