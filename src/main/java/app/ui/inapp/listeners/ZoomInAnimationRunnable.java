/*
 * Runnable that plays the zoomin_out animation, loaded from resources with AnimationUtils, on the
 * in-app screen's animated view; each run loads a new Animation and restarts it on that view.
 */
package app.ui.inapp.listeners;

import android.view.animation.AnimationUtils;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class ZoomInAnimationRunnable implements Runnable {
    public final InAppActivity activity;

    public ZoomInAnimationRunnable(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void run() {
        activity.binding.animatedView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin_out));
    }
}
