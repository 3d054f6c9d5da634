/*
 * Closes the given MaterialSearchView when the search field reports any editor action.
 */
package i.a.a.a.translation.search;

import android.view.KeyEvent;
import android.widget.TextView;

import translate.all.language.translatorapp.utils.views.MaterialSearchView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final MaterialSearchView searchView;


    public SearchEditorActionListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The search view is closed for every actionId and key event.
        searchView.closeSearch();
        // Returning true marks the action as handled.
        return true;
    }
}
