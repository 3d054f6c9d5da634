/*
 * Passes each query that MaterialSearchView fires to LanguagesActivity.filterLanguages, together
 * with the activity this listener was built with. Filtering therefore runs every time the view
 * calls fire.
 */
package app.languages;

import translate.all.language.translatorapp.ui.languages.LanguagesActivity;
import translate.all.language.translatorapp.utils.views.MaterialSearchView;

public final class LanguagesSearchQueryListener implements MaterialSearchView.QueryTextListener {
    public final LanguagesActivity activity;

    public LanguagesSearchQueryListener(LanguagesActivity languagesActivity) {
        this.activity = languagesActivity;
    }

    @Override
    public void fire(String query) {
        LanguagesActivity.filterLanguages(activity, query);
    }
}
