package app.camera.callbacks;

import android.graphics.Rect;

import androidx.camera.view.PreviewView;

import app.bitmap.ExtensionsKt;

import b.d.b.d2;
import b.d.b.g2;
import b.d.b.k3;
import b.d.b.l4.d1;
import b.d.b.l4.l1;
import b.d.b.l4.u1;
import b.d.b.l4.z1;
import b.d.b.m3;
import b.d.b.p1;
import b.d.b.q1;
import b.d.b.s2;

import java.util.LinkedHashSet;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

/**
 * Runs once the provider future completes. It picks a lens, builds the preview, capture and
 * analysis use cases, and binds them with the activity.
 */
public final class CameraBindingRunnable implements Runnable {
    public final CameraActivity activity;

    public final c.d.c.a.a.a cameraProviderFuture;

    @Override
    public final void run() {
        try {
            CameraActivity cameraActivity = this.activity;
            Future providerFuture = this.cameraProviderFuture;
            int defaultInt = CameraActivity.DEFAULT_INT;
            // Checked exceptions from get() reach the outer catch and are rethrown unchanged.
            b.d.c.f_2 provider = (b.d.c.f_2) providerFuture.get();
            cameraActivity.cameraProvider = provider;
            boolean hasBack;
            if (provider != null) {
                q1 backSelector = q1.b_4;
                try {
                    // An IllegalArgumentException from this check counts as no matching camera.
                    backSelector.d(provider.f.c.a());
                    hasBack = true;
                } catch (IllegalArgumentException ignored) {
                    hasBack = false;
                }
            } else {
                hasBack = false;
            }

            // The back lens is preferred. The front lens is tried only when no back camera is
            // found.
            if (hasBack) {
                // mode feeds the lens filter below; 1 and 0 match CameraX's back and front
                // lens-facing values.
                cameraActivity.mode = 1;
            } else {
                b.d.c.f_2 currentProvider = cameraActivity.cameraProvider;
                boolean hasFront;
                if (currentProvider != null) {
                    q1 frontSelector = q1.a;
                    try {
                        frontSelector.d(currentProvider.f.c.a());
                        hasFront = true;
                    } catch (IllegalArgumentException ignored) {
                        hasFront = false;
                    }
                } else {
                    hasFront = false;
                }

                if (hasFront) {
                    cameraActivity.mode = 0;
                } else {
                    // With neither lens available, the user is told and the screen closes.
                    String message = cameraActivity.getString(R.string.msg_no_camera);
                    ExtensionsKt.showTimedToast(cameraActivity, message);
                    cameraActivity.finish();
                }
            }

            try {
                b.e0.b.f0 metricsCalculator = b.e0.b.f0.b;
                b.e0.a.b_2 bounds = metricsCalculator.a(cameraActivity).a_3;
                Rect windowBounds = new Rect(bounds.a_3, bounds.b, bounds.c_4, bounds.d);
                // Throws if viewModel is still unset, before any use case is built.
                if (cameraActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                int width = windowBounds.width();
                int height = windowBounds.height();
                // Long side over short side, so orientation does not matter. For example,
                // 1080x2340 gives 2.17: 0.39 from 16:9 versus 0.83 from 4:3, so aspectRatio is 1.
                double ratio = (double) Math.max(width, height) / Math.min(width, height);
                // 0 for 4:3, 1 for 16:9, whichever is closer to the window's shape
                int aspectRatio;
                // A tie goes to 4:3.
                if (Math.abs(ratio - 1.3333333333333333) <= Math.abs(ratio - 1.7777777777777777)) {
                    aspectRatio = 0;
                } else {
                    aspectRatio = 1;
                }

                // getDisplay() is null while the view is detached; the resulting exception lands
                // in the inner catch.
                int rotation = ((PreviewView) cameraActivity.findCachedView(R.id.camera_view)).getDisplay().getRotation();
                b.d.c.f_2 cameraProvider = cameraActivity.cameraProvider;
                // A null provider aborts binding through the inner catch.
                if (cameraProvider == null) {
                    throw new IllegalStateException("Camera initialization failed.");
                }

                // The selector keeps only cameras matching the mode chosen above.
                LinkedHashSet<p1> cameraFilters = new LinkedHashSet<>();
                int lensFacing = cameraActivity.mode;
                cameraFilters.add(new u1(lensFacing));
                q1 cameraSelector = new q1(cameraFilters);

                k3 previewBuilder = new k3();
                z1 previewOptions = previewBuilder.a;
                b.d.b.l4.q aspectRatioOption = b.d.b.l4.p1.f;
                Integer aspectRatioValue = aspectRatio;
                d1 optional = d1.OPTIONAL;
                // Options are set as optional. Preview, capture and analysis all get the same
                // aspect ratio and rotation.
                previewOptions.o(aspectRatioOption, optional, aspectRatioValue);
                z1 previewRotationOptions = previewBuilder.a;
                b.d.b.l4.q rotationOption = b.d.b.l4.p1.g;
                previewRotationOptions.o(rotationOption, optional, rotation);
                previewBuilder.a.o(b.d.b.l4.p1.h, optional, rotation);
                cameraActivity.preview = previewBuilder.c();

                s2 captureBuilder = new s2();
                captureBuilder.a_3.o(l1.y, optional, 1);
                captureBuilder.a_3.o(aspectRatioOption, optional, aspectRatio);
                captureBuilder.a_3.o(rotationOption, optional, rotation);
                cameraActivity.imageCapture = captureBuilder.c();

                z1 analysisOptions = z1.m();
                d2 analysisBuilder = new d2(analysisOptions);
                analysisOptions.o(aspectRatioOption, optional, aspectRatio);
                analysisOptions.o(rotationOption, optional, rotation);
                // The aspect ratio was just set, so this throws whenever a target resolution is
                // also present.
                if (analysisOptions.e(aspectRatioOption, null) != null && analysisOptions.e(b.d.b.l4.p1.i, null) != null) {
                    throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                }
                cameraActivity.imageAnalysis = new g2(analysisBuilder.b());

                cameraProvider.b();
                cameraActivity.camera = cameraProvider.a(cameraActivity, cameraSelector, cameraActivity.preview, cameraActivity.imageCapture, cameraActivity.imageAnalysis);
                m3 preview = cameraActivity.preview;
                if (preview != null) {
                    // Preview frames go to the camera view's surface provider; a null preview
                    // leaves it empty.
                    preview.A(((PreviewView) cameraActivity.findCachedView(R.id.camera_view)).getSurfaceProvider());
                }
            } catch (Exception ignored) {
                // a failed bind leaves the camera unbound
            }
        } catch (Throwable thrown) {
            // Failures outside the inner try, such as from get() or the lens checks, are rethrown
            // as they are.
            throw sneakyThrow(thrown);
        }
    }

    public CameraBindingRunnable(CameraActivity activity, c.d.c.a.a.a cameraProviderFuture) {
        this.activity = activity;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    // Rethrows checked exceptions from Future.get() unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unwrapped; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
