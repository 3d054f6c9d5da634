package app.ui.main;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import translate.all.language.translatorapp.ui.main.MainActivity;

public final class MainNavListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
