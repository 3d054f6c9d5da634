/*
 * Click listener that holds the main activity and, on any click, calls its saveDefaultLanguage;
 * the clicked view itself is never examined.
 */
package app.ui.main;

import android.view.View;

import translate.all.language.translatorapp.ui.main.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ActionClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        mainActivity.saveDefaultLanguage();
    }
}
