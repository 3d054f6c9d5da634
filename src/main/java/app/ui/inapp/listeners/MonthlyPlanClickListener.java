/*
 * Click listener for the monthly plan option; it calls selectYearly(false) on the in-app activity,
 * the counterpart of the yearly listener's selectYearly(true).
 */
package app.ui.inapp.listeners;

import android.view.View;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class MonthlyPlanClickListener implements View.OnClickListener {
    public final InAppActivity activity;

    public MonthlyPlanClickListener(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectYearly(false);
    }
}
