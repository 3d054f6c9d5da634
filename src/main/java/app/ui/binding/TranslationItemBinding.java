/*
 * Abstract base for translation row bindings. It holds the star image, title and translation views
 * taken from the inflated layout, plus the item, adapter and position that subclass setters store
 * and that click handlers read later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.history.HistoryAdapter;
import translate.all.language.translatorapp.db.Translation;

public abstract class TranslationItemBinding extends ViewDataBinding {

	public final ImageView imageView;

	public final TextView titleView;

	public final TextView translationView;

	public Translation mItem;

	public HistoryAdapter mViewModel;

	public int mPosition;

	/**
	 * _localFieldCount goes straight to ViewDataBinding; HistoryItemBinding passes 0.
	 */
	public TranslationItemBinding(Object _bindingComponent, View _root,
			int _localFieldCount,

			ImageView imageView, TextView titleView, TextView translationView) {

		super(_bindingComponent, _root, _localFieldCount);

		this.imageView = imageView;

		this.titleView = titleView;

		this.translationView = translationView;

	}

	public abstract void setItem(Translation item);

	public abstract void setViewModel(HistoryAdapter viewModel);

	public abstract void setPosition(int position);

}
