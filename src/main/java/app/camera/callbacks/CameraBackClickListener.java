/*
 * Click listener that forwards a view click to the camera activity's back-press handling, so an
 * on-screen button takes the same path as the system back key.
 */
package app.camera.callbacks;

import android.view.View;

import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class CameraBackClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraBackClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){
        final CameraActivity cameraActivity = this.activity;
        cameraActivity.onBackPressed();
    }
}
