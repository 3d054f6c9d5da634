package app.ui.main;

import android.view.View;

import translate.all.language.translatorapp.ui.main.MainActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int initialTab = MainActivity.INITIAL_TAB_INDEX;
    }
}
