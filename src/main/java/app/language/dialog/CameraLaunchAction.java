/*
 * Zero-argument callback that clears the fragment's stored interstitial pair and then opens the
 * camera screen through the fragment's registered result launcher, returning Unit.
 */
package app.language.dialog;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class CameraLaunchAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment fragment;
    public final Activity activity;

    public CameraLaunchAction(HomeFragment homeFragment, Activity activity) {
        super(0);
        this.fragment = homeFragment;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // The stored pair is dropped first, so a later read of cameraInterAd sees null until
        // InterAdPairConsumer stores a new one.
        this.fragment.cameraInterAd = null;
        this.fragment.cameraLauncher.launch(new Intent(this.activity, CameraActivity.class), null);
        return Unit.INSTANCE;
    }
}
