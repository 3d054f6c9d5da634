/*
 * Mirrors each edit of the search field into the MaterialSearchView. It stores the query, runs the
 * suggestion filter, shows or hides the clear button, and notifies the query listener.
 */
package i.a.a.a.translation.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filterable;

import translate.all.language.translatorapp.utils.views.MaterialSearchView;

public class SearchTextWatcher implements TextWatcher {

    public final MaterialSearchView searchView;

    public SearchTextWatcher(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Overwritten below with the field's current text.
        searchView.query = s;
        // Filtering runs asynchronously, and the search view receives the completion as the
        // FilterListener.
        if (searchView.suggestionAdapter != null && searchView.suggestionAdapter instanceof Filterable) {
            ((Filterable) searchView.suggestionAdapter).getFilter().filter(s, searchView);
        }

        // The assignment inside the condition replaces query with the field's text, and only
        // non-empty text shows the clear button.
        if (!TextUtils.isEmpty(searchView.query = searchView.searchTextView.getText())) {
            searchView.clearButton.setVisibility(View.VISIBLE);
        } else {
            searchView.clearButton.setVisibility(View.GONE);
        }

        if(searchView.queryTextListener!=null){
            // The listener fires only when the text differs from the last one seen. previousQuery is
            // updated on every change either way.
            if (!TextUtils.equals(s, searchView.previousQuery)){
                searchView.queryTextListener.fire(s.toString());
            }
        }

        searchView.previousQuery = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
