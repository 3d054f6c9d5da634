/*
 * Runnable that handles a failed image capture. It logs the localized message of the exception and
 * hides the activity's progress layout. The exception and the activity are fixed at construction.
 * run touches views, so it must execute on the activity's main thread.
 */
package app.camera.callbacks;

import android.util.Log;
import android.widget.RelativeLayout;

import androidx.camera.core.ImageCaptureException;

import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class ErrorLogRunnable implements Runnable {
    public final ImageCaptureException exception;
    public final CameraActivity activity;

    @Override
    public final void run() {
        final Exception exception = this.exception;
        final CameraActivity cameraActivity = this.activity;
        Log.e("sss", "exce" + exception.getLocalizedMessage());
        RelativeLayout progressLayout = (RelativeLayout) cameraActivity.findViewById(R.id.progress_layout);
        ExtensionsKt.hideView(progressLayout);
    }

    public ErrorLogRunnable(ImageCaptureException exception, CameraActivity activity) {
        this.exception = exception;
        this.activity = activity;
    }
}
