/*
 * Holds the row's single text view, which the subclass passes in after mapping it, and forwards
 * the remaining arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with a single text view, which subclasses supply.
 */
public abstract class LanguageItemBindingBase extends ViewDataBinding {

	public final TextView textView;

	public LanguageItemBindingBase(Object _bindingComponent, View _root,
			int _localFieldCount,

			TextView textView) {

		super(_bindingComponent, _root, _localFieldCount);

		this.textView = textView;

	}

}
