package app.ui.main;

import android.content.DialogInterface;
import android.view.KeyEvent;

import translate.all.language.translatorapp.ui.main.MainActivity;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public static final DialogBackKeyListener instance = new DialogBackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int initialTab = MainActivity.INITIAL_TAB_INDEX;
        // 4 is KeyEvent.KEYCODE_BACK
        if (keyCode != 4 || dialogInterface == null) {
            return false;
        }
        dialogInterface.dismiss();
        return false;
    }
}
