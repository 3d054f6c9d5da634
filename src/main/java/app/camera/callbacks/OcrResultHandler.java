/*
 * One-argument function that delivers recognized text to the camera screen; super(1) records that
 * arity.
 */
package app.camera.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class OcrResultHandler extends Lambda implements Function1 {
    public final CameraActivity activity;

    public OcrResultHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The received string goes straight to showOcrResult, and no toast is made here.
        String text = (String) obj;
        // Runs on whatever thread invokes it, since nothing here switches to the UI thread. A
        // non-String argument fails in the cast above.
        this.activity.showOcrResult(text);
        return Unit.INSTANCE;
    }
}
