/*
 * Lifecycle observer that copies each emitted value into the activity's exitDialogShown field, so
 * the activity always holds the latest state.
 */
package app.ui.main;

import androidx.lifecycle.Observer;

import translate.all.language.translatorapp.ui.main.MainActivity;

public final class BooleanObserver implements Observer{

    public final MainActivity mainActivity;
    public BooleanObserver(MainActivity mainActivity) {
     this.mainActivity = mainActivity;

    }
    @Override
    public final void onChanged(Object obj) {
        // With the raw Observer type the value arrives as Object, so only Boolean values may be
        // emitted.
        Boolean shown = (Boolean) obj;

        mainActivity.exitDialogShown = shown;
    }
}
