/*
 * Receives a Bitmap that may be null. A real bitmap is shown as the cropped image on the camera
 * activity. A null bitmap hides the progress overlay and returns the activity to the camera view.
 * The method always returns Unit, so the caller cannot tell which branch ran.
 */
package app.camera.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class BitmapReadyHandler extends Lambda implements Function1 {
    public final CameraActivity activity;

    public BitmapReadyHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Unit result;
        // The argument must be a Bitmap or null; any other type fails this cast with a
        // ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap == null) {
            result = null;
        } else {
            this.activity.showCroppedImage(bitmap);
            result = Unit.INSTANCE;
        }
        // result is null only when the bitmap was null, so this is the fallback path.
        if (result == null) {
            CameraActivity cameraActivity = this.activity;
            RelativeLayout relativeLayout = (RelativeLayout) cameraActivity.findViewById(R.id.progress_layout);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "progress_layout");
            ExtensionsKt.hideView(relativeLayout);
            cameraActivity.resetToCamera();
        }
        return Unit.INSTANCE;
    }
}
