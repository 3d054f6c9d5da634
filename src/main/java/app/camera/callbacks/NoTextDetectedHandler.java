/*
 * Reacts to a Boolean signal by hiding the progress overlay and showing the no-text-detected
 * message as a timed toast.
 */
package app.camera.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.widget.RelativeLayout;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class NoTextDetectedHandler extends Lambda implements Function1 {
    public final CameraActivity activity;

    public NoTextDetectedHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The Boolean's value does not change the outcome: true and false take the same path, and
        // only a null argument fails, on unboxing.
        RelativeLayout relativeLayout = (RelativeLayout) this.activity.findViewById(R.id.progress_layout);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "progress_layout");
        ExtensionsKt.hideView(relativeLayout);
        ExtensionsKt.showTimedToast(this.activity, this.activity.getResources().getString(R.string.error_No_text_detected));
        return Unit.INSTANCE;
    }
}
