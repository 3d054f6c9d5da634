/*
 * Key listener for dialogs that dismisses the dialog on the back key and ignores every other key.
 * It always returns false, so the event still goes on to the dialog's own handling. The key action
 * is not checked, so both the down event and the up event of one press call dismiss.
 */
package app.ui.main;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public static final DialogBackKeyListener instance = new DialogBackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK || dialogInterface == null) {
            return false;
        }
        dialogInterface.dismiss();
        return false;
    }
}
