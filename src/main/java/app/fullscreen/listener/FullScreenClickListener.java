package app.fullscreen.listener;

import android.view.View;

import androidx.activity.ComponentActivity;

import translate.all.language.translatorapp.ui.full.FullScreenActivity;

/**
 * Click listener tied to one FullScreenActivity. Every click forwards to that activity and never
 * reads the clicked view.
 */
public final /* synthetic */ class FullScreenClickListener implements View.OnClickListener {
    public final /* synthetic */ FullScreenActivity activity;

    public /* synthetic */ FullScreenClickListener(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
