/*
 * Binds one history row: a Translation's input word and translation text, a star icon for its
 * favorite state and a row background for its selection state. The typed setters store the item,
 * adapter and position inherited from TranslationItemBinding, set one dirty bit each and request a
 * rebind. executeBindings later takes the bits under the lock and redraws. Clicks on the star and
 * the row come back through onItemClick, which reads the stored fields and forwards to the
 * adapter's selectionCallbacks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.history.HistoryAdapter;
import app.history.selection.SelectionCallbacks;
import app.ui.listener.ItemClickCallback;
import app.ui.listener.ItemLongClickListener;
import app.ui.listener.ItemSelection;
import app.ui.listener.PositionClickListener;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.db.Translation;

public class HistoryItemBinding extends TranslationItemBinding implements ItemSelection, ItemClickCallback {

	/**
	 * Bit meanings used across the class: 0x1 position, 0x2 view model, 0x4 item, 0x8 listener
	 * wiring plus full redraw. The constructor replaces the -1 start value with 0x8.
	 */
	public long mDirtyFlags = -1L;

	public final ConstraintLayout mboundView0;

	public final View.OnLongClickListener mCallback12;

	public final View.OnClickListener mCallback10;

	public final View.OnClickListener mCallback11;

	public HistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
			View root) {

		this(bindingComponent, root,

				ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));

	}

	/**
	 * mapBindings fills four slots: 0 is the ConstraintLayout kept as mboundView0, 1 the title, 2
	 * the translation and 3 the star image.
	 */
	private HistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {

		super(
				bindingComponent,
				root,
				0

				, (android.widget.ImageView) bindings[3]

				, (android.widget.TextView) bindings[1]

				, (android.widget.TextView) bindings[2]);

		this.imageView.setTag(null);

		this.mboundView0 = (ConstraintLayout) bindings[0];

		this.mboundView0.setTag(null);

		this.titleView.setTag(null);

		this.translationView.setTag(null);

		// Stores this binding on the root under R.id.dataBinding so it can be found from the view.
		root.setTag(R.id.dataBinding, this);

		// Each listener gets this binding and a code; onItemClick handles code 3 from the star and
		// code 1 from the row, and the long-click listener is given code 2.
		this.mCallback12 = new ItemLongClickListener(this,

				2);

		this.mCallback10 = new PositionClickListener(this,

				3);

		this.mCallback11 = new PositionClickListener(this,

				1);

		synchronized (this) {

			// Only 0x8 is set at first. The first executeBindings() wires the listeners and, since 0x8 lies in
			// the 0xc mask, also draws the item.
			mDirtyFlags = 0x8L;

		}

		requestRebind();

	}

	@Override

	public boolean hasPendingBindings() {

		synchronized (this) {

			// Any set bit counts, so setPosition alone (0x1) reports pending work even though
			// executeBindings draws nothing for it.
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

		synchronized (this) {

			// Snapshot and clear under the lock, so a setter that runs after this point keeps its
			// bit for the next pass instead of having it erased.
			dirtyFlags = mDirtyFlags;

			mDirtyFlags = 0;

		}

		// Only item changes (0x4) and full invalidation (0x8) redraw. Example: after setItem alone
		// dirtyFlags is 0x4, 0x4 & 0xc = 4, so the views update but the listener block is skipped;
		// after setPosition alone 0x1 & 0xc = 0, so nothing is touched.
		int lastDirtyCode$dataFlags = (int) (dirtyFlags & 0xc);

		boolean dataSelected = false;

		boolean dataFavorite = false;

		final Translation data = mItem;

		// With a null item both flags stay false, so the row shows the empty star, the white
		// background and null text.
		if (lastDirtyCode$dataFlags != 0 && data != null) {

			dataSelected = data.isSelected();

			dataFavorite = data.isFavorite();

		}

		if ((dirtyFlags & 0x8L) != 0) {

			this.imageView.setOnClickListener(mCallback10);

			this.mboundView0.setOnClickListener(mCallback11);

			this.mboundView0
					.setOnLongClickListener(mCallback12);

		}

		if (lastDirtyCode$dataFlags != 0) {

			if (dataFavorite) {

				imageView.setImageDrawable(imageView.getContext().getResources()
						.getDrawable(R.drawable.ic_star_filled));

			} else {

				imageView.setImageDrawable(imageView.getContext().getResources()
						.getDrawable(R.drawable.ic_star_empty));

			}

			if (dataSelected) {

				mboundView0.setBackgroundColor(mboundView0.getContext().getResources()
						.getColor(R.color.item_background));

			} else {

				mboundView0.setBackgroundColor(mboundView0.getContext().getResources()
						.getColor(R.color.white));

			}

			titleView.setText(data != null ? data.getInputWord() : null);

			titleView.setTextColor(titleView.getContext().getResources()
					.getColor(R.color.color_fab_icon));

			translationView.setText(data != null ? data.getTranslation() : null);

		}

	}

	@Override

	public final void onItemClick(int code, View view) {

		switch (code) {

		case 3: {

			// Position, adapter and item are read when the click happens, so the latest setter
			// values apply even if no rebind has run since. A null adapter makes the click a
			// no-op; a null item is passed on as is.
			final int position = mPosition;

			final HistoryAdapter viewModel = mViewModel;

			final Translation item = mItem;

			final boolean viewModelJavaLangObjectNull = (viewModel) != null;

			if (viewModelJavaLangObjectNull) {

				viewModel.selectionCallbacks.onFavoriteClick(item, position);

			}

			break;

		}

		case 1: {

			final int position = mPosition;

			final HistoryAdapter viewModel = mViewModel;

			final Translation item = mItem;

			final boolean viewModelJavaLangObjectNull = (viewModel) != null;

			if (viewModelJavaLangObjectNull) {

				// A click anywhere on the row reports onRowClick with the current item and
				// position.
				final SelectionCallbacks callbacks = viewModel.selectionCallbacks;

				callbacks.onRowClick(item, position);

			}

			break;

		}

		}

	}

	@Override

	public void setItem(

			Translation Item) {

		this.mItem = Item;

		synchronized (this) {

			mDirtyFlags |= 0x4L;

		}

		notifyPropertyChanged(1);

		requestRebind();

	}

	@Override

	public void setViewModel(

			HistoryAdapter ViewModel) {

		this.mViewModel = ViewModel;

		synchronized (this) {

			mDirtyFlags |= 0x2L;

		}

		notifyPropertyChanged(3);

		requestRebind();

	}

	@Override

	public void setPosition(

			int Position) {

		this.mPosition = Position;

		synchronized (this) {

			mDirtyFlags |= 0x1L;

		}

		notifyPropertyChanged(7);

		requestRebind();

	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 0x8 drops any pending 0x1 or 0x2 bits, which executeBindings never tests.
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

}
