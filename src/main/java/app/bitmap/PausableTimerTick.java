/*
 * Feeds a PausableCountDownTimer's ticks into the main screen's splash flow. Each tick saves the
 * remaining time for a later resume. While the activity's pendingInterAd is set, the tick pauses
 * the splash timer, clears splashTimerRunning and calls checkSplashInterAd; otherwise it marks the
 * timer running. Finishing is passed to onSplashTimerFinished.
 */
package app.bitmap;

import android.os.CountDownTimer;

import app.ui.main.LoadingCountdownTimer;

import translate.all.language.translatorapp.ui.main.MainActivity;

public class PausableTimerTick extends CountDownTimer {

    public final PausableCountDownTimer pausableTimer;

    public PausableTimerTick(PausableCountDownTimer pausableTimer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.pausableTimer = pausableTimer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        pausableTimer.millisRemaining = millisUntilFinished;
        // The owning timer must be a LoadingCountdownTimer, or this cast throws ClassCastException
        // on the first tick.
        MainActivity mainActivity = ((LoadingCountdownTimer) pausableTimer).mainActivity;
        if (mainActivity.pendingInterAd) {
            PausableCountDownTimer splashTimer = mainActivity.splashTimer;
            if (splashTimer != null) {
                // pause throws if the splash timer is already paused, so this relies on the splash
                // timer being the one still running.
                splashTimer.pause();
            }
            mainActivity.splashTimerRunning = false;
            mainActivity.checkSplashInterAd();
        } else mainActivity.splashTimerRunning = true;

    }

    @Override
    public void onFinish() {
        ((LoadingCountdownTimer) pausableTimer).mainActivity.onSplashTimerFinished();
    }
}
