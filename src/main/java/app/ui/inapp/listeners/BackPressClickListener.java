package app.ui.inapp.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final InAppActivity activity;

    public BackPressClickListener(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = activity;
        // Hands the back press to the activity's back-press dispatcher
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
