/*
 * Builds a search overlay from an inflated layout and tracks it with searchOpen, which openSearch
 * and closeSearch check so that a repeated call does nothing. Separate listener classes, each
 * given this view, handle the text field's edits, focus and editor actions. Filter results come
 * back through onFilterComplete, which shows or hides the suggestion list. openSearch makes the
 * bar visible and opaque at once, while closeSearch only starts a 200 ms fade and leaves the rest
 * to the animation listener. The query and the open flag survive a configuration change through
 * SavedState.
 */
package translate.all.language.translatorapp.utils.views;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.bitmap.SearchCloseAnimationListener;
import i.a.a.a.translation.search.SavedStateCreator;
import i.a.a.a.translation.search.SearchEditorActionListener;
import i.a.a.a.translation.search.SearchFocusListener;
import i.a.a.a.translation.search.SearchTextWatcher;
import i.a.a.a.translation.search.SearchViewCallbackAdapter;
import i.a.a.a.translation.search.SuggestionAdapter;
import translate.all.language.translatorapp.R;

/**
 * A search bar that opens over a toolbar: a text field, a clear button and a list of suggestions
 * filtered as the query changes. The query listener hears every change of the text; closing the
 * search empties the text and fades the bar out.
 */
public class MaterialSearchView extends FrameLayout implements Filter.FilterListener {

    /** Hears each change of the query text; the close animation hands it the empty query. */
    public interface QueryTextListener {
        void fire(String query);
    }

    /** Hears the search view open and close. */
    public interface SearchViewListener {
    }

    public final EditText searchTextView;
    public final View clearButton;
    public final ListView suggestionsList;
    /**
     * Starts as a SuggestionAdapter; setEllipsize casts to that type, so a different adapter type
     * here would make that cast throw ClassCastException.
     */
    public ListAdapter suggestionAdapter;
    /**
     * Never assigned in this class; it is only read here, when the state is saved.
     */
    public CharSequence query;
    public String previousQuery;
    public QueryTextListener queryTextListener;
    public SearchViewListener searchViewListener;
    /**
     * Set by openSearch and cleared at the very start of closeSearch, so isSearchOpen already
     * returns false while the bar is still fading out.
     */
    public boolean searchOpen;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.material_search_view, this, true);
        searchTextView = findViewById(R.id.search_text);
        clearButton = findViewById(R.id.action_clear);
        suggestionsList = findViewById(R.id.suggestion_list);
        // Starts with an empty array, so showSuggestions keeps the list hidden until the adapter
        // holds items.
        suggestionAdapter = new SuggestionAdapter(context, new String[0], null, false);
        suggestionsList.setAdapter(suggestionAdapter);
        searchTextView.addTextChangedListener(new SearchTextWatcher(this));
        searchTextView.setOnFocusChangeListener(new SearchFocusListener(this));
        searchTextView.setOnEditorActionListener(new SearchEditorActionListener(this));
        // setText(null) empties the field and notifies the text watcher like any other edit.
        clearButton.setOnClickListener(v -> searchTextView.setText(null));
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void openSearch(boolean animate) {
        // When the search is already open, the method returns without clearing the text, so the
        // current query survives a second call.
        if (searchOpen) {
            return;
        }
        searchTextView.setText(null);
        // Cancelling a fade left over from closeSearch and resetting alpha matter when the search
        // reopens within the 200 ms fade; otherwise the bar would stay partly transparent. The
        // animate parameter is never read.
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
        searchTextView.requestFocus();
        searchOpen = true;
    }

    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        // The flag is cleared before any view changes, so a second closeSearch during the fade
        // returns at once.
        searchOpen = false;
        searchTextView.setText(null);
        suggestionsList.setVisibility(GONE);
        searchTextView.clearFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchTextView.getWindowToken(), 0);
        // Alpha falls to 0 over 200 ms; the view is still VISIBLE at this point, and
        // SearchCloseAnimationListener handles the end of the fade.
        animate().alpha(0f).setDuration(200L)
                .setListener(new SearchCloseAnimationListener(new SearchViewCallbackAdapter(this), this));
    }

    public void showSuggestions() {
        // Needs both a non-null adapter and at least one item; otherwise the list's visibility is
        // left as it was.
        if (suggestionAdapter != null && suggestionAdapter.getCount() > 0) {
            suggestionsList.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onFilterComplete(int count) {
        // A count of 0 hides the list; a positive count still goes through showSuggestions, which
        // checks the adapter's own count.
        if (count > 0) {
            showSuggestions();
        } else {
            suggestionsList.setVisibility(GONE);
        }
    }

    /** This search view has no voice search, so there is nothing to turn on or off. */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    public void setHint(CharSequence hint) {
        searchTextView.setHint(hint);
    }

    public void setHintTextColor(int color) {
        searchTextView.setHintTextColor(color);
    }

    public void setCursorDrawable(int drawable) {
        // setTextCursorDrawable exists only from API 29 (Q); on older devices the call is skipped
        // and the default cursor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchTextView.setTextCursorDrawable(drawable);
        }
    }

    /** Suggestions longer than a line end in an ellipsis. */
    public void setEllipsize(boolean ellipsize) {
        ((SuggestionAdapter) suggestionAdapter).singleLine = ellipsize;
    }

    public void setOnQueryTextListener(QueryTextListener queryTextListener) {
        this.queryTextListener = queryTextListener;
    }

    public void setOnSearchViewListener(SearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // A null query is saved as null, which Parcel.writeString accepts.
        state.query = query != null ? query.toString() : null;
        state.isSearchOpen = searchOpen;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        SavedState state = (SavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        // When the search was closed, only the superclass state is restored.
        if (state.isSearchOpen) {
            // openSearch clears the text, so the saved query has to be set after it.
            openSearch(false);
            searchTextView.setText(state.query);
        }
    }

    /** The query and whether the search was open, kept across a configuration change. */
    public static class SavedState extends BaseSavedState {
        /**
         * Parcels are rebuilt through the Parcel constructor below, which must read fields in the
         * order writeToParcel writes them.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        public String query;
        public boolean isSearchOpen;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            query = in.readString();
            // 1 means open; 0 or any other value reads as closed.
            isSearchOpen = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The write order, query and then flag, must match the read order in the Parcel
            // constructor.
            out.writeString(query);
            out.writeInt(isSearchOpen ? 1 : 0);
        }
    }
}
