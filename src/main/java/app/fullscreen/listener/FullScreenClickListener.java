/*
 * Click handler that makes a view act like the back button for the activity it holds, by sending
 * the click through that activity's back-press dispatcher.
 */
package app.fullscreen.listener;

import android.view.View;

import androidx.activity.ComponentActivity;

import translate.all.language.translatorapp.ui.full.FullScreenActivity;

public final class FullScreenClickListener implements View.OnClickListener {
    public final FullScreenActivity activity;

    public FullScreenClickListener(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
