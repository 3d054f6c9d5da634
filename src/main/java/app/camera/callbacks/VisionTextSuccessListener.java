package app.camera.callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Passes the recognition result to callback unchanged; callback must be non-null.
 */
public final class VisionTextSuccessListener implements c.d.b.b.m.g_2 {
    public final Function1 callback;

    public VisionTextSuccessListener(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void a(Object result) {
        Function1 callback = this.callback;
        c.d.d.a0.b.f.e_2 visionTextResult = (c.d.d.a0.b.f.e_2) result;
        callback.invoke(visionTextResult);
    }
}
