/*
 * Forwards a long press on a history row to its adapter's onRowLongClick, using the position held
 * in the binding at the moment of the press.
 */
package app.ui.listener;

import android.view.View;

import app.history.HistoryAdapter;
import app.ui.binding.TranslationItemBinding;
import app.ui.binding.HistoryItemBinding;

public final class ItemLongClickListener implements View.OnLongClickListener {
	public final ItemSelection target;

	public ItemLongClickListener(ItemSelection itemSelection, int position) {
		this.target = itemSelection;
	}

	@Override
	public boolean onLongClick(View view) {
		// Any ItemSelection other than HistoryItemBinding throws ClassCastException here.
		TranslationItemBinding binding = (HistoryItemBinding) this.target;
		int position = binding.mPosition;
		HistoryAdapter historyAdapter = binding.mViewModel;
		// When no adapter is bound, the press is ignored but false is still returned.
		if (historyAdapter != null) {
			historyAdapter.selectionCallbacks.onRowLongClick(position);
		}
		// Returning false reports the long click as not consumed, so Android may still handle it
		// further.
		return false;
	}
}
