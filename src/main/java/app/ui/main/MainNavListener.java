/*
 * Bottom-navigation listener that moves MainActivity's main pager to the page of the chosen tab.
 */
package app.ui.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import translate.all.language.translatorapp.ui.main.MainActivity;

public final class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /** A tab's order in the menu is its page in the pager. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Passing false turns off the smooth scroll. binding is read without a check, so it must
        // be set before any tab is chosen.
        activity.binding.viewPagerMain.setCurrentItem(item.getOrder(), false);
        // Returning true lets the navigation view mark the tapped item as selected.
        return true;
    }
}
