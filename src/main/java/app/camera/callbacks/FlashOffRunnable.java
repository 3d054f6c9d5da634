/*
 * Turns the camera screen's flash off when run, reading and writing the activity's isFlashOn field
 * rather than keeping its own state.
 */
package app.camera.callbacks;

import translate.all.language.translatorapp.ui.camera.CameraActivity;

/**
 * The activity is held strongly, so a pending run keeps it reachable until it fires.
 */
public final class FlashOffRunnable implements Runnable {
    public final CameraActivity activity;

    @Override
    public final void run() {
        CameraActivity cameraActivity = this.activity;
        // Clears the flag before disabling the flash; does nothing when the flash is already off.
        if (cameraActivity.isFlashOn) {
            cameraActivity.isFlashOn = false;
            cameraActivity.setFlashEnabled(false);
        }

    }

    public FlashOffRunnable(CameraActivity activity) {
        this.activity = activity;
    }
}
