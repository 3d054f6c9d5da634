/*
 * Kotlin one-argument function that receives a captured bitmap and passes it to the camera
 * activity's cropped-image display when it is non-null. A null bitmap is dropped without any other
 * effect, and the call returns Unit either way.
 */
package app.camera.callbacks;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class BitmapCaptureCallback extends Lambda implements Function1 {
    public final CameraActivity activity;

    @Override
    public final Object invoke(Object bitmap) {
        Bitmap it = (Bitmap) bitmap;
        if (it != null) {
            this.activity.showCroppedImage(it);
        }

        return Unit.INSTANCE;
    }

    public BitmapCaptureCallback(CameraActivity activity) {
        super(1);
        this.activity = activity;
    }
}
