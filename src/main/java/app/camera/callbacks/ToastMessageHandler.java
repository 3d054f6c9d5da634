package app.camera.callbacks;

import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class ToastMessageHandler extends e.p.b.i_2 implements e.p.a.l {
    public final CameraActivity activity;

    public ToastMessageHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override // e.p.a.l
    public Object h(Object obj) {
        // The received string goes straight to showOcrResult, and no toast is made here.
        String str = (String) obj;
        CameraActivity.showOcrResult(this.activity, str);
        return e.l.a;
    }
}
