package i.a.a.a.translation.search;

import app.bitmap.SearchViewOwner;

import translate.all.language.translatorapp.utils.views.MaterialSearchView;

/**
 * Defines no methods of its own and only holds the search view.
 */
public class SearchViewCallbackAdapter implements SearchViewOwner {
    public final MaterialSearchView searchView;

    public SearchViewCallbackAdapter(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

}
