package app.camera.callbacks;

import android.graphics.Bitmap;

import java.util.Objects;

import app.bitmap.BitmapDecodeCoroutine;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

@e.n.o.a.e_2(c = "translate.all.language.translatorapp.ui.camera.CameraActivity$takePhoto$1$1$onCaptureSuccess$1$1", f = "CameraActivity.kt", l = {}, m = "invokeSuspend")
public final class CapturedBitmapCoroutine extends e.n.o.a.h_2 implements e.p.a.p {
    public final CameraActivity this$0;
    public final Bitmap $bitmap;

    public CapturedBitmapCoroutine(CameraActivity cameraActivity, Bitmap bitmap2, e.n.e_2<? super CapturedBitmapCoroutine> continuation) {
        super(2, (e.n.e_2) continuation);
        this.this$0 = cameraActivity;
        this.$bitmap = bitmap2;
    }

    @Override // e.p.a.p
    public Object g(Object scopeObj, Object continuationObj) {
        f.a.t scope = (f.a.t) scopeObj;
        e.n.e_2 continuation = (e.n.e_2) continuationObj;
        CameraActivity cameraActivity = this.this$0;
        Bitmap bitmap = this.$bitmap;
        if (continuation != null) {
            continuation.getContext();
        }
        e.l unit = e.l.a;
        c.g.a.e_2.M(unit);
        int defaultInt = CameraActivity.DEFAULT_INT;
        // A null activity throws here, before a callback is built or anything is launched.
        Objects.requireNonNull(cameraActivity);
        BitmapCaptureCallback resultCallback = new BitmapCaptureCallback(cameraActivity);
        e.p.b.h_2.e(resultCallback, "resultBitmap");
        // Each launch gets its own result holder and callback, so two runs never share results.
        e.p.b.m<Bitmap> resultHolder = new e.p.b.m<>();
        // Launch the bitmap processing coroutine, which reports to the callback
        c.g.a.e_2.x(c.g.a.e_2.a(f.a.d0.b), null, null, new BitmapDecodeCoroutine(resultHolder, bitmap, resultCallback, null), 3, null);
        return unit;
    }

    @Override
    public final Object i(Object result) {
        c.g.a.e_2.M(result);
        CameraActivity cameraActivity = this.this$0;
        Bitmap bitmap = this.$bitmap;
        int defaultInt = CameraActivity.DEFAULT_INT;
        Objects.requireNonNull(cameraActivity);
        BitmapCaptureCallback resultCallback = new BitmapCaptureCallback(cameraActivity);
        e.p.b.h_2.e(resultCallback, "resultBitmap");
        e.p.b.m<Bitmap> resultHolder = new e.p.b.m<>();
        // Same launch as in g, so the bitmap is handed on the same way on either path.
        c.g.a.e_2.x(c.g.a.e_2.a(f.a.d0.b), null, null, new BitmapDecodeCoroutine(resultHolder, bitmap, resultCallback, null), 3, null);
        return e.l.a;
    }

    @Override
    public final e.n.e_2<e.l> a(Object obj, e.n.e_2<?> continuation) {
        // Builds a fresh instance with the same activity and bitmap. The obj argument is not used.
        return (e.n.e_2<e.l>) (e.n.e_2) new CapturedBitmapCoroutine(this.this$0, this.$bitmap, (e.n.e_2) continuation);
    }
}
