/*
 * Success listener that hands each FirebaseVisionText result, unchanged, to the callback given at
 * construction. It is the success-side counterpart of the failure listeners here, which report
 * errors through their own callbacks.
 */
package app.camera.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

import kotlin.jvm.functions.Function1;

public final class VisionTextSuccessListener implements OnSuccessListener<FirebaseVisionText> {
    public final Function1 callback;

    public VisionTextSuccessListener(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onSuccess(FirebaseVisionText result) {
        callback.invoke(result);
    }
}
