/*
 * Runs once the camera provider future completes and binds preview, capture and analysis use cases
 * to the activity's lifecycle. It picks the back lens if one exists, else the front lens, and
 * shows a toast and finishes the activity when neither exists. It then chooses a 4:3 or 16:9
 * target from the window shape, builds the three use cases with the display rotation, rebinds
 * them, and attaches the preview to the camera view. The results are stored on the activity's
 * cameraProvider, lensFacing, preview, imageCapture, imageAnalysis and camera fields for its other
 * methods to read.
 */
package app.camera.callbacks;

import android.graphics.Rect;
import android.util.Log;

import androidx.camera.view.PreviewView;

import app.bitmap.ExtensionsKt;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.window.layout.WindowMetricsCalculator;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class CameraBindingRunnable implements Runnable {
    public final CameraActivity activity;

    /**
     * run calls get() on this future, which blocks until the provider is ready; a failure from the
     * future reaches the outer catch.
     */
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    @Override
    public final void run() {
        try {
            CameraActivity cameraActivity = this.activity;
            // Stored on the activity before any check, so the front-lens probe below and later
            // code read the same provider.
            ProcessCameraProvider provider = this.cameraProviderFuture.get();
            cameraActivity.cameraProvider = provider;
            boolean hasBack;
            if (provider != null) {
                CameraSelector backSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                // An IllegalArgumentException from the probe is treated as no back camera rather
                // than as an error.
                try {
                    hasBack = provider.hasCamera(backSelector);
                } catch (IllegalArgumentException ignored) {
                    hasBack = false;
                }
            } else {
                hasBack = false;
            }

            if (hasBack) {
                // lensFacing feeds the lens filter below.
                cameraActivity.lensFacing = CameraSelector.LENS_FACING_BACK;
            } else {
                // Re-read from the activity field, which holds the provider stored just above.
                ProcessCameraProvider currentProvider = cameraActivity.cameraProvider;
                boolean hasFront;
                if (currentProvider != null) {
                    CameraSelector frontSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                    try {
                        hasFront = currentProvider.hasCamera(frontSelector);
                    } catch (IllegalArgumentException ignored) {
                        hasFront = false;
                    }
                } else {
                    hasFront = false;
                }

                if (hasFront) {
                    cameraActivity.lensFacing = CameraSelector.LENS_FACING_FRONT;
                } else {
                    // With neither lens present, the message is shown, the activity is closed and
                    // binding is skipped entirely.
                    String message = cameraActivity.getString(R.string.msg_no_camera);
                    ExtensionsKt.showTimedToast(cameraActivity, message);
                    cameraActivity.finish();
                    return;
                }
            }

            try {
                WindowMetricsCalculator metricsCalculator = WindowMetricsCalculator.getOrCreate();
                Rect bounds = metricsCalculator.computeCurrentWindowMetrics(cameraActivity).getBounds();
                Rect windowBounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
                // A missing viewModel throws here, and the inner catch only logs it, so the camera
                // stays unbound.
                if (cameraActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                int width = windowBounds.width();
                int height = windowBounds.height();
                // Long side over short side, so orientation does not matter. For example,
                // 1080x2340 gives 2.17: 0.39 from 16:9 versus 0.83 from 4:3, so aspectRatio is 16:9.
                double ratio = (double) Math.max(width, height) / Math.min(width, height);
                // 4:3 or 16:9, whichever is closer to the window's shape
                int aspectRatio;
                // A tie between the two distances goes to 4:3.
                if (Math.abs(ratio - 1.3333333333333333) <= Math.abs(ratio - 1.7777777777777777)) {
                    aspectRatio = AspectRatio.RATIO_4_3;
                } else {
                    aspectRatio = AspectRatio.RATIO_16_9;
                }

                // All three use cases share this rotation and aspect ratio, so their outputs line
                // up with the preview.
                int rotation = ((PreviewView) cameraActivity.findViewById(R.id.camera_view)).getDisplay().getRotation();
                ProcessCameraProvider cameraProvider = cameraActivity.cameraProvider;
                // A null provider throws here, and the catch below logs the exception instead of
                // crashing.
                if (cameraProvider == null) {
                    throw new IllegalStateException("Camera initialization failed.");
                }

                // The selector keeps only cameras matching the lensFacing chosen above.
                int lensFacing = cameraActivity.lensFacing;
                CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

                Preview.Builder previewBuilder = new Preview.Builder();
                previewBuilder.setTargetAspectRatio(aspectRatio);
                previewBuilder.setTargetRotation(rotation);
                cameraActivity.preview = previewBuilder.build();

                ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
                // Minimize-latency mode favours faster capture over image quality.
                captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
                captureBuilder.setTargetAspectRatio(aspectRatio);
                captureBuilder.setTargetRotation(rotation);
                cameraActivity.imageCapture = captureBuilder.build();

                ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                analysisBuilder.setTargetAspectRatio(aspectRatio);
                analysisBuilder.setTargetRotation(rotation);
                cameraActivity.imageAnalysis = analysisBuilder.build();

                // Clears use cases bound by an earlier run before the new set is bound to the
                // activity's lifecycle.
                cameraProvider.unbindAll();
                cameraActivity.camera = cameraProvider.bindToLifecycle(cameraActivity, cameraSelector, cameraActivity.preview, cameraActivity.imageCapture, cameraActivity.imageAnalysis);
                Preview preview = cameraActivity.preview;
                // The surface provider is attached after binding, so preview frames flow into the
                // camera view.
                if (preview != null) {
                    preview.setSurfaceProvider(((PreviewView) cameraActivity.findViewById(R.id.camera_view)).getSurfaceProvider());
                }
            } catch (Exception ignored) {
                // a failed bind leaves the camera unbound
                Log.e("CameraBindingRunnable", "Use case binding failed", ignored);
            }
        } catch (Throwable thrown) {
            // Failures outside the binding block, such as one from get(), are rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public CameraBindingRunnable(CameraActivity activity, ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        this.activity = activity;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    // Rethrows checked exceptions from Future.get() unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave a method that declares none. The
        // RuntimeException return type only lets callers write throw, because the method never
        // returns.
        throw (T) thrown;
    }
}
