/*
 * Click listener that dismisses the dialog it was built with, ignoring which view was clicked.
 */
package app.language.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Throws if the captured dialog is null, before dismiss is reached.
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        dialog.dismiss();
    }
}
