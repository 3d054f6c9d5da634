/*
 * Hides a search view once its animation ends, then calls filterLanguages with an empty query on
 * the query listener's activity. The owner must be a SearchViewCallbackAdapter, or the casts throw
 * ClassCastException. Start and cancel only check that the owner is non-null; repeat does nothing.
 */
package app.bitmap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.Objects;

import i.a.a.a.translation.search.SearchViewCallbackAdapter;
import app.languages.LanguagesSearchQueryListener;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;
import translate.all.language.translatorapp.utils.views.MaterialSearchView;

public class SearchCloseAnimationListener extends AnimatorListenerAdapter {
    public final SearchViewOwner searchHost;
    public final View searchView;

    public SearchCloseAnimationListener(SearchViewOwner searchHost, View searchView) {
        super();
        this.searchHost = searchHost;
        this.searchView = searchView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Objects.requireNonNull((SearchViewCallbackAdapter) searchHost);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SearchViewCallbackAdapter callback = ((SearchViewCallbackAdapter) searchHost);
        searchView.setVisibility(View.GONE);
        // The listener is read from the adapter's search view at the end of the animation, not
        // when this object is built.
        MaterialSearchView.QueryTextListener listener = callback.searchView.queryTextListener;
        // With no query listener set, the view is still hidden but no filter call is made. A set
        // listener must be a LanguagesSearchQueryListener, or the cast throws.
        if (listener != null)
            LanguagesActivity.filterLanguages(((LanguagesSearchQueryListener) listener).activity, "");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull((SearchViewCallbackAdapter) searchHost);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // ignore
    }
}
