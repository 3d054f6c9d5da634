/*
 * Stores the InterAdPair it receives in the camera activity's actionInterAd field, replacing any
 * earlier value.
 */
package app.camera.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.adsmanager.InterAdPair;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class InterAdHandler extends Lambda<Unit> implements Function1<InterAdPair, Unit> {
    public final CameraActivity activity;

    public InterAdHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Unit invoke(InterAdPair interAdPair) {
        // A null pair throws here and leaves the activity's field unchanged.
        Intrinsics.checkNotNullParameter(interAdPair, "it");
        this.activity.actionInterAd = interAdPair;
        return Unit.INSTANCE;
    }
}
