/*
 * A click listener that keeps the HomeFragment and reads its permissionDialog only when clicked,
 * so it dismisses whichever dialog the fragment holds at that moment, not one captured when the
 * listener was made.
 */
package app.language.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the fragment's dialog from a button inside it. Does nothing if no dialog has been
 * created.
 */
public final class DismissPermissionDialogListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public DismissPermissionDialogListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = fragment.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
