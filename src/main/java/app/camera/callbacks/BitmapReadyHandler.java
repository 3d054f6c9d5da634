package app.camera.callbacks;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class BitmapReadyHandler extends e.p.b.i_2 implements e.p.a.l {
    public final CameraActivity activity;

    public BitmapReadyHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override // e.p.a.l
    public Object h(Object obj) {
        e.l result;
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap leaves result null, and that selects the fallback below.
        if (bitmap == null) {
            result = null;
        } else {
            CameraActivity.showCroppedImage(this.activity, bitmap);
            result = e.l.a;
        }
        // Only reached for a null bitmap. The progress layout is hidden and the camera view is
        // restored. A non-null bitmap is shown as the cropped image and skips this.
        if (result == null) {
            CameraActivity cameraActivity = this.activity;
            RelativeLayout relativeLayout = (RelativeLayout) cameraActivity.findCachedView(R.id.progress_layout);
            e.p.b.h_2.d(relativeLayout, "progress_layout");
            ExtensionsKt.hideView(relativeLayout);
            cameraActivity.resetToCamera();
        }
        return e.l.a;
    }
}
