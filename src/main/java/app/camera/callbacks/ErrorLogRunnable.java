package app.camera.callbacks;

import android.util.Log;
import android.widget.RelativeLayout;

import b.d.b.z2;

import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

/**
 * Runs on the UI thread after a capture error. It logs the message and hides the progress overlay
 * so the screen is usable again.
 */
public final class ErrorLogRunnable implements Runnable {
    public final z2 exception;
    public final CameraActivity activity;

    @Override
    public final void run() {
        final Exception exception = this.exception;
        final CameraActivity cameraActivity = this.activity;
        Log.e("sss", "exce" + exception.getLocalizedMessage());
        RelativeLayout progressLayout = (RelativeLayout) cameraActivity.findCachedView(R.id.progress_layout);
        ExtensionsKt.hideView(progressLayout);
    }

    public ErrorLogRunnable(z2 exception, CameraActivity activity) {
        this.exception = exception;
        this.activity = activity;
    }
}
