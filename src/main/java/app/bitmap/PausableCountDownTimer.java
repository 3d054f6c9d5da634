/*
 * Provides a countdown that can be paused and resumed. Pausing cancels the platform timer;
 * resuming builds a fresh PausableTimerTick that starts from millisRemaining. Each tick writes
 * that field back, so the next resume continues from the last reported tick. The timer begins
 * paused, so start must run before pause.
 */
package app.bitmap;

import android.os.CountDownTimer;

public abstract class PausableCountDownTimer {

    public CountDownTimer countDownTimer = null;
    public final long countDownInterval;
    public long millisRemaining;
    public boolean paused = true;

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.countDownInterval = countDownInterval;
        this.millisRemaining = millisInFuture;
    }

    /**
     * Throws when called before start or twice in a row. Otherwise it cancels the running timer
     * and leaves millisRemaining at the last tick's value.
     */
    public void pause() {
        if (paused) {
            throw new IllegalStateException(
                    "CountDownTimerPausable is already in pause state, start counter before pausing it.");
        }
        countDownTimer.cancel();
        paused = true;
    }

    public final PausableCountDownTimer start() {
        return resume();
    }

    /**
     * Does nothing while already running, so repeated calls never stack timers. Each real resume
     * creates a new timer rather than restarting the cancelled one.
     */
    public synchronized final PausableCountDownTimer resume() {
        if (paused) {
            countDownTimer = new PausableTimerTick(this, millisRemaining, countDownInterval);
            countDownTimer.start();
            paused = false;
        }
        return this;
    }

}
