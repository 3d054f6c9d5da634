package app.camera.callbacks;

import android.widget.RelativeLayout;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

/**
 * Always hides the progress layout and shows the no-text toast, whatever Boolean arrives.
 */
public final class NoTextDetectedHandler extends e.p.b.i_2 implements e.p.a.l {
    public final CameraActivity activity;

    public NoTextDetectedHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override // e.p.a.l
    public Object h(Object obj) {
        ((Boolean) obj).booleanValue();
        RelativeLayout relativeLayout = (RelativeLayout) this.activity.findCachedView(R.id.progress_layout);
        e.p.b.h_2.d(relativeLayout, "progress_layout");
        ExtensionsKt.hideView(relativeLayout);
        ExtensionsKt.showTimedToast(this.activity, this.activity.getResources().getString(R.string.error_No_text_detected));
        return e.l.a;
    }
}
