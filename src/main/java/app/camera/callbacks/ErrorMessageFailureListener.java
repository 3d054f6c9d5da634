/*
 * Task failure listener that passes the localized message of the exception to its callback. That
 * message may be null, so the callback has to accept a null string.
 */
package app.camera.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class ErrorMessageFailureListener implements OnFailureListener {
    public final Function1 onErrorDetected;

    @Override
    public final void onFailure(Exception e) {
        String message = e.getLocalizedMessage();
        onErrorDetected.invoke(message);
    }

    public ErrorMessageFailureListener(Function1 onErrorDetected) {
        super();
        this.onErrorDetected = onErrorDetected;
    }
}
