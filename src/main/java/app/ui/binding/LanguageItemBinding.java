/*
 * Binds a single language row with no data variables; the row is made of a root layout and one
 * text view. The constructor takes the two views mapped from the row, tags the root with this
 * binding and builds the root's click listener around this object. It then marks work as pending
 * and calls requestRebind. executeBindings later snapshots the pending flags under the lock and
 * applies the work they select, and invalidateAll sets the same flag again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import translate.all.language.translatorapp.R;

/**
 * Language row binding. It starts with flag 0x8, which lies in both tested masks, so the first executeBindings()
 * clears the text and sets the click listener.
 */
public class LanguageItemBinding extends LanguageItemBindingBase implements app.ui.listener.ItemClickCallback {

	/**
	 * Holds the pending-work bits, guarded by synchronized(this). The -1 initializer is
	 * overwritten with 0x8 before the constructor returns.
	 */
	public long mDirtyFlags = -1L;

	public final ConstraintLayout mboundView0;

	public final View.OnClickListener mCallback7;

	public LanguageItemBinding(DataBindingComponent bindingComponent,
			View root) {

		// Two slots: 0 root, 1 text view.
		this(bindingComponent, root,

				ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));

	}

	private LanguageItemBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {

		super(
				bindingComponent,
				root,
				0

				, (android.widget.TextView) bindings[1]);

		this.textView.setTag(null);

		this.mboundView0 = (ConstraintLayout) bindings[0];

		this.mboundView0.setTag(null);

		root.setTag(R.id.dataBinding, this);

		this.mCallback7 = new PositionClickListener(this,

				1);

		synchronized (this) {

			mDirtyFlags = 0x8L;

		}

		requestRebind();

	}

	@Override

	public boolean hasPendingBindings() {

		synchronized (this) {

			if (mDirtyFlags != 0) {

				return true;

			}

		}

		return false;

	}

	/**

	 * executeBindings

	 */

	@Override

	public void executeBindings() {

		long dirtyFlags = 0;

		// The flags are read and zeroed inside one lock, so a flag that another thread sets during
		// the view updates is kept for the next pass instead of being lost.
		synchronized (this) {

			dirtyFlags = mDirtyFlags;

			mDirtyFlags = 0;

		}

		if ((dirtyFlags & 0xc) != 0) {

			// clear any text left in the label

			final CharSequence text = textView.getText();

			// Only clears when there is text, so an already empty label is left untouched.
			if (text != null && text.length() != 0) {

				textView.setText(null);

			}

		}

		if ((dirtyFlags & 0x8) != 0) {

			this.mboundView0.setOnClickListener(mCallback7);

		}

	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets the same 0x8 bit as the constructor, so each invalidation clears the label
			// again and reassigns the listener.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * The root's listener is built with id 1, but this method ignores every id, so row clicks
	 * do nothing here.
	 */
	@Override

	public final void onItemClick(int code, View view) {

	}

}
