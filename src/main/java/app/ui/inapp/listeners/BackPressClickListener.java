/*
 * Click listener for the back control on the in-app purchase screen; the tap goes through the
 * OnBackPressedDispatcher, so any registered back callbacks run just as for a system back press.
 */
package app.ui.inapp.listeners;

import android.view.View;


import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final InAppActivity activity;

    public BackPressClickListener(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void onClick(View view) {
        // Hands the back press to the activity's back-press dispatcher
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
