/*
 * Runnable that plays the zoomin_out animation on the activity's tvDoneLang view each time it
 * runs.
 */
package app.ui.main;

import android.view.animation.AnimationUtils;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class ZoomAnimationRunner implements Runnable {
    public final MainActivity mainActivity;

    public ZoomAnimationRunner( MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }


    @Override
    public final void run() {

        // The animation is loaded fresh on every run, so each repeated post starts a new instance.
        mainActivity.binding.tvDoneLang.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.zoomin_out));

    }
}
