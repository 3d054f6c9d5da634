/*
 * CameraX capture callback for the camera screen. Errors go to an ErrorLogRunnable on the UI
 * thread. A success becomes a Bitmap, which is handed to CapturedBitmapCoroutine in a new
 * coroutine on the main dispatcher.
 */
package app.camera.callbacks;

import android.graphics.Bitmap;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class PhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final CameraActivity activity;

    public PhotoCaptureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ImageCaptureException exception) {
        // The handler touches views, so it is posted to the UI thread rather than run here.
        this.activity.runOnUiThread(new ErrorLogRunnable(exception, this.activity));
    }

    /** The picture taken is decoded and scaled off the main thread, then shown in the crop view. */
    @Override
    public void onCaptureSuccess(ImageProxy image) {
        Bitmap bitmap = image.toBitmap();
        // The proxy is closed as soon as the Bitmap exists, since CameraX holds back further
        // images until it is released.
        image.close();
        // A fresh scope is built per capture and not kept, so the coroutine is tied to no activity
        // lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CapturedBitmapCoroutine(this.activity, bitmap, null));
    }
}
