package app.camera.callbacks;

import b.d.b.x2;
import b.d.b.z2;

import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class CaptureErrorCallback extends x2 {
    public final CameraActivity activity;

    public CaptureErrorCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(z2 exception) {
        // The handler touches views, so it is posted to the UI thread rather than run here.
        this.activity.runOnUiThread(new ErrorLogRunnable(exception, this.activity));
    }
}
