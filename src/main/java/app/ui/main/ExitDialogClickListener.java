/*
 * Click handler for an exit dialog that closes the dialog and then finishes the activity.
 */
package app.ui.main;

import android.app.Dialog;
import android.view.View;

import translate.all.language.translatorapp.ui.main.MainActivity;

public final class ExitDialogClickListener implements View.OnClickListener{
    public final Dialog dialog;
    public final MainActivity activity;

    public ExitDialogClickListener(Dialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;

    }
    @Override
    public final void onClick(View view) {

        // The dialog is dismissed first, so it leaves the window before the activity is torn down.
        dialog.dismiss();
        activity.finish();
    }
}
