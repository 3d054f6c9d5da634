/*
 * Dismiss listener for the rating dialog that posts false to the view model's adLiveData whenever
 * the dialog closes, however it is closed.
 */
package app.ui.main;

import android.content.DialogInterface;

import translate.all.language.translatorapp.ui.main.MainActivity;

public final class RatingDismissListener implements DialogInterface.OnDismissListener{
    public final MainActivity mainActivity;

    public RatingDismissListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;

    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        // LiveData.setValue must run on the main thread, which is where dismiss callbacks are
        // delivered.
        mainActivity.mainViewModel.adLiveData.setValue(Boolean.FALSE);
    }
}
