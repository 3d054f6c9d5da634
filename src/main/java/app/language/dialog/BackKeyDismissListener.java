/*
 * Closes the dialog it is attached to when the back key arrives; one stateless INSTANCE is shared
 * by every dialog that uses it.
 */
package app.language.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public static final BackKeyDismissListener INSTANCE = new BackKeyDismissListener();

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        // Key code 4 is the back key
        if (keyCode == KeyEvent.KEYCODE_BACK && dialog != null) {
            dialog.dismiss();
        }
        // Returning false leaves the key event unconsumed, so the dialog's own key handling still
        // runs after the dismiss.
        return false;
    }
}
