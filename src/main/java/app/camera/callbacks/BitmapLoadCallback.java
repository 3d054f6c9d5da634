/*
 * Kotlin one-argument function run when a bitmap load finishes. A non-null bitmap goes to the
 * activity's cropped-image display. A null result hides the progress layout and returns the
 * activity to its camera state.
 */
package app.camera.callbacks;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import app.bitmap.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class BitmapLoadCallback extends Lambda implements Function1 {
    public final CameraActivity activity;

    @Override
    public final Object invoke(Object bitmap) {
        Bitmap responseBitmap = (Bitmap) bitmap;
        Unit shown;
        if (responseBitmap != null) {
            this.activity.showCroppedImage(responseBitmap);
            shown = Unit.INSTANCE;
        } else {
            shown = null;
        }

        // shown stays null only when no bitmap arrived, so this is the failure path; the progress
        // layout shown before loading must be hidden here or it stays on screen.
        if (shown == null) {
            CameraActivity cameraActivity = this.activity;
            RelativeLayout progressLayout = (RelativeLayout) cameraActivity.findViewById(R.id.progress_layout);
            ExtensionsKt.hideView(progressLayout);
            cameraActivity.resetToCamera();
        }

        return Unit.INSTANCE;
    }

    public BitmapLoadCallback(CameraActivity activity) {
        super(1);
        this.activity = activity;
    }
}
