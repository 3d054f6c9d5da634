package app.bitmap;

import android.os.CountDownTimer;

import app.ui.main.LoadingCountdownTimer;

import translate.all.language.translatorapp.ui.main.MainActivity;

/**
 * The owner must be a LoadingCountdownTimer, because both callbacks cast it.
 */
public class PausableTimerTick extends CountDownTimer {

    public final PausableCountDownTimer pausableTimer;

    public PausableTimerTick(PausableCountDownTimer pausableTimer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.pausableTimer = pausableTimer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Recorded first, so a pause taken below resumes from this tick's remaining time.
        pausableTimer.millisRemaining = millisUntilFinished;
        MainActivity mContext = ((LoadingCountdownTimer) pausableTimer).mainActivity;
        // pause() throws if splashTimer is already paused.
        if (mContext.pendingInterAd) {
            PausableCountDownTimer pausableCountDownTimer = mContext.splashTimer;
            if (pausableCountDownTimer != null) {
                pausableCountDownTimer.pause();
            }
            mContext.splashTimerRunning = false;
            mContext.checkSplashInterAd();
        } else mContext.splashTimerRunning = true;

    }

    @Override
    public void onFinish() {
        ((LoadingCountdownTimer) pausableTimer).mainActivity.onSplashTimerFinished();
    }
}
