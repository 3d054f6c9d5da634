/*
 * Click listener for the translate button; each tap goes straight to the activity's
 * translateInput, with no checks of its own.
 */
package app.inputscreen;

import android.view.View;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class TranslateButtonClickListener implements View.OnClickListener {
    public final InputActivity activity;

    public TranslateButtonClickListener(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.translateInput();
    }
}
