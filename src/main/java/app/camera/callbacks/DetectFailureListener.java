package app.camera.callbacks;

import kotlin.jvm.functions.Function1;

public final class DetectFailureListener implements c.d.b.b.m.f_2 {
    public final Function1 callback;

    @Override
    public final void c(Exception error) {
        // Any failure is reported as TRUE and the exception itself is dropped; a null callback
        // ignores it.
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }

    }

    public DetectFailureListener(Function1 callback) {
        super();
        this.callback = callback;
    }
}
