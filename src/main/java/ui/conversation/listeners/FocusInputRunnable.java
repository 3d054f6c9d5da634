/*
 * Runnable that puts a given edit field into an active, focused editing state, with its cursor
 * shown and placed after the last character.
 */
package ui.conversation.listeners;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public final class FocusInputRunnable implements Runnable {
    public final AppCompatEditText input;

    @Override
    public final void run() {
        AppCompatEditText input = this.input;
        input.setActivated(true);
        input.setPressed(true);
        input.setCursorVisible(true);
        input.requestFocus();
        // setFocusable(int) with View.FOCUSABLE exists only from API 26 (Android O), hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            input.setFocusable(View.FOCUSABLE);
        }
        // Moves the cursor to the end: for the text "hello" the selection index is 5.
        input.setSelection(String.valueOf(input.getText()).length());
    }

    public FocusInputRunnable(AppCompatEditText input) {
        this.input = input;
    }
}
