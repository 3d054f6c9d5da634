/*
 * Task failure listener that ignores the exception and reports the failure by invoking its
 * callback with true. A null callback makes the failure a no-op.
 */
package app.camera.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class DetectFailureListener implements OnFailureListener {
    public final Function1 callback;

    @Override
    public final void onFailure(Exception error) {
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }

    }

    public DetectFailureListener(Function1 callback) {
        super();
        this.callback = callback;
    }
}
