/*
 * Shows an error message as a timed toast on the camera activity and hides the progress overlay.
 * The "default_lang" value is first replaced by the localized no-text-detected message.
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

public final class ErrorHandler extends Lambda implements Function1 {
    public final CameraActivity activity;

    public ErrorHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String message = (String) obj;
        // A null message throws here before any UI change, so in that case the overlay stays
        // visible.
        Intrinsics.checkNotNullParameter(message, "error");
        // Only an exact, case-sensitive match is replaced; any other text, such as "network", is
        // shown as given.
        if (Intrinsics.areEqual(message, "default_lang")) {
            message = this.activity.getString(R.string.error_No_text_detected);
        }
        ExtensionsKt.showTimedToast(this.activity, message);
        RelativeLayout relativeLayout = (RelativeLayout) this.activity.findViewById(R.id.progress_layout);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "progress_layout");
        ExtensionsKt.hideView(relativeLayout);
        return Unit.INSTANCE;
    }
}
