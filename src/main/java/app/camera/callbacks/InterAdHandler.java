package app.camera.callbacks;

import translate.all.language.translatorapp.adsmanager.InterAdPair;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class InterAdHandler extends e.p.b.i_2 implements e.p.a.l {
    public final CameraActivity activity;

    public InterAdHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override // e.p.a.l
    public Object h(Object obj) {
        InterAdPair interAdPair = (InterAdPair) obj;
        e.p.b.h_2.e(interAdPair, "it");
        // Replaces any earlier ad pair on the activity. Nothing is shown or run here.
        this.activity.actionInterAd = interAdPair;
        return e.l.a;
    }
}
