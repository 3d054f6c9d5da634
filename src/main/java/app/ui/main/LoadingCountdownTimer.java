/*
 * Countdown timer bound to the main activity that passes 11000 and 1000 to PausableCountDownTimer
 * and adds no behaviour of its own.
 */
package app.ui.main;

import app.bitmap.PausableCountDownTimer;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class LoadingCountdownTimer extends PausableCountDownTimer{
    public final MainActivity mainActivity;

    public LoadingCountdownTimer(MainActivity mainActivity) {
        super(11000L, 1000L);
        this.mainActivity = mainActivity;

    }
}
