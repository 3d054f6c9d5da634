/*
 * Runnable that reports a network error: it shows the stt_error_network_error string as a timed
 * toast and hides the main progress bar so the screen no longer looks busy.
 */
package app.inputscreen;

import android.widget.ProgressBar;

import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class NetworkErrorRunnable implements Runnable {
    public final InputActivity activity;

    public NetworkErrorRunnable(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public final void run() {
        String message = activity.getResources().getString(R.string.stt_error_network_error);
        ExtensionsKt.showTimedToast(activity, message);
        ProgressBar progressMain = activity.binding.progressMain;
        ExtensionsKt.hideView(progressMain);
    }
}
