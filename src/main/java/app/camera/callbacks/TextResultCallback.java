/*
 * Two-argument function that ignores its first argument and shows the second, cast to String, as
 * the activity's OCR result. A second argument that is not a String throws ClassCastException.
 */
package app.camera.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class TextResultCallback extends Lambda implements Function2 {
    public final CameraActivity activity;

    @Override
    public Object invoke(Object lines, Object text) {
        String original = (String) text;
        this.activity.showOcrResult(original);

        return Unit.INSTANCE;
    }

    public TextResultCallback(CameraActivity activity) {
        super(2);
        this.activity = activity;
    }
}
