/*
 * Holds the LanguagesActivity as MaterialSearchView's SearchViewListener; it declares no callbacks
 * of its own.
 */
package app.languages;

import translate.all.language.translatorapp.ui.languages.LanguagesActivity;
import translate.all.language.translatorapp.utils.views.MaterialSearchView;

public final class LanguagesSearchListener implements MaterialSearchView.SearchViewListener {
    public final LanguagesActivity activity;

    public LanguagesSearchListener(LanguagesActivity languagesActivity) {
        this.activity = languagesActivity;
    }
}
