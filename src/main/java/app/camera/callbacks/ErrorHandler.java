package app.camera.callbacks;

import android.widget.RelativeLayout;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

/**
 * Shows an error string as a timed toast, then hides the progress layout.
 */
public final class ErrorHandler extends e.p.b.i_2 implements e.p.a.l {
    public final CameraActivity activity;

    public ErrorHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override // e.p.a.l
    public Object h(Object obj) {
        String message = (String) obj;
        e.p.b.h_2.e(message, "error");
        // Only the exact "default_lang" marker is swapped for the no-text message. Any other
        // string is shown as it came.
        if (e.p.b.h_2.a(message, "default_lang")) {
            message = this.activity.getString(R.string.error_No_text_detected);
        }
        e.p.b.h_2.d(message, "if (error == \"default_la\u2026ror\n                    }");
        ExtensionsKt.showTimedToast(this.activity, message);
        RelativeLayout relativeLayout = (RelativeLayout) this.activity.findCachedView(R.id.progress_layout);
        e.p.b.h_2.d(relativeLayout, "progress_layout");
        ExtensionsKt.hideView(relativeLayout);
        return e.l.a;
    }
}
