/*
 * Sends focus to the search text field, opens the soft keyboard and shows suggestions whenever the
 * watched view gains focus.
 */
package i.a.a.a.translation.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import translate.all.language.translatorapp.utils.views.MaterialSearchView;

public class SearchFocusListener implements android.view.View.OnFocusChangeListener {
    public final MaterialSearchView searchView;


    public SearchFocusListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing.
        if (hasFocus) {

            View view = searchView.searchTextView;
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 requests the keyboard without forcing it.
            imm.showSoftInput(view, 0);

            searchView.showSuggestions();
        }
    }
}
