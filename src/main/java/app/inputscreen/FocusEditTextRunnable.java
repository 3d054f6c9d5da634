package app.inputscreen;

import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.utils.views.CutCopyPasteEditText;

/**
 * Activates and focuses the input EditText.
 * Positions the cursor at the end of its text.
 */
public final class FocusEditTextRunnable implements Runnable {
    public final CutCopyPasteEditText editText;

    @Override
    public final void run() {
        CutCopyPasteEditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$etInput");
        editText.setActivated(true);
        editText.setPressed(true);
        editText.setCursorVisible(true);
        editText.requestFocus();
        // The int overload of setFocusable taking View.FOCUSABLE exists only from API 26, so older
        // versions skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setFocusable(View.FOCUSABLE);
        }

        // Move the cursor to the end of the text
        int length = String.valueOf(editText.getText()).length();
        // Selecting at the text length puts the cursor after the last character. For "abc" the
        // length is 3, so the cursor lands after "c".
        editText.setSelection(length);
    }

    public FocusEditTextRunnable(CutCopyPasteEditText editText) {
        this.editText = editText;
    }
}
