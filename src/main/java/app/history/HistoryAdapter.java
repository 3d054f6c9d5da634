/*
 * Feeds Translation rows into a RecyclerView and tracks multi-selection over them. Each row's
 * selected flag is stored on its Translation, so hasSelection and getSelectedItems scan the
 * current list, while selectionMode is a separate adapter flag. Selection changes are reported to
 * the SelectionCallbacks given at construction, and the affected rows are then redrawn.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.selection.SelectionCallbacks;
import app.ui.binding.HistoryItemBinding;
import app.ui.binding.TranslationItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.db.Translation;

/**
 * Adapter for history and bookmark rows. Selection flags live on each Translation, and
 * selectionMode hides the row icon while selecting.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty. setItems replaces it with the caller's list object itself, so the adapter
     * reads that list directly.
     */
    public List<Translation> items;
    /**
     * Hides each row's icon while true. setSelectionMode sets it and also notifies the callbacks;
     * selectAll sets it directly and does not.
     */
    public boolean selectionMode;
    public SelectionCallbacks selectionCallbacks;

    public HistoryAdapter(SelectionCallbacks selectionCallbacks) {
        Intrinsics.checkNotNullParameter(selectionCallbacks, "selectionCallbacks");
        this.items = new ArrayList<>();
        this.selectionCallbacks = selectionCallbacks;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    // The view type is the position; it is handed to the row binding on creation.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(historyViewHolder, "holder");
        Translation translation = this.items.get(position);
        historyViewHolder.binding.setItem(translation);
        ((HistoryItemBinding) historyViewHolder.binding).setItem(translation);
        historyViewHolder.binding.executePendingBindings();
        // Hands the adapter itself to the row layout, so the row binding can reach its selection
        // methods.
        historyViewHolder.binding.setViewModel(this);
        // GONE rather than INVISIBLE, so the icon takes no space while selecting.
        historyViewHolder.binding.imageView.setVisibility(this.selectionMode ? View.GONE : View.VISIBLE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_history_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…, parent, false\n        )");
        TranslationItemBinding translationItemBinding = (TranslationItemBinding) binding;
        // Because getItemViewType returns the position, viewType here is the row's position at
        // creation. Each position is therefore its own view type, and holders are reused only for
        // the same position.
        translationItemBinding.setPosition(viewType);
        return new HistoryViewHolder(translationItemBinding);
    }

    public final boolean isSelectionMode() {
        return this.selectionMode;
    }

    public final void clearSelection() {
        for (Translation translation : this.items) {
            translation.setSelected(false);
        }
        // Ends through setSelectionMode so the callbacks learn that selection is off and every row
        // is redrawn.
        setSelectionMode(false);
    }

    public final ArrayList<Translation> getSelectedItems() {
        ArrayList<Translation> selectedItems = new ArrayList<>();
        if (!this.items.isEmpty()) {
            for (Translation translation : this.items) {
                if (translation.isSelected()) {
                    selectedItems.add(translation);
                }
            }
        }
        return selectedItems;
    }

    public final boolean hasSelection() {
        Iterator<Translation> it = this.items.iterator();
        while (it.hasNext()) {
            if (it.next().isSelected()) {
                return true;
            }
        }
        return false;
    }

    public final void setItems(List<Translation> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        notifyDataSetChanged();
    }

    public final void setSelectionMode(boolean isEnabled) {
        this.selectionMode = isEnabled;
        // Reports a count of 1 whether enabling or disabling, so on this path the count is not the
        // number of selected rows.
        this.selectionCallbacks.updateSelectionCount(isEnabled, 1);
        notifyDataSetChanged();
    }

    public final void toggleSelection(int position) {
        this.items.get(position).setSelected(!this.items.get(position).isSelected());
        // Example with three rows. Selecting a second row reports (true, 2), then
        // updateSelectAll(false, 0). Selecting the third reports (true, 3) and
        // updateSelectAll(true, 3). Unselecting the last selected row leaves none, which ends
        // selection mode instead.
        if (hasSelection()) {
            this.selectionCallbacks.updateSelectionCount(true, getSelectedItems().size());
            if (getSelectedItems().size() >= this.items.size()) {
                this.selectionCallbacks.updateSelectAll(true, getSelectedItems().size());
            } else {
                this.selectionCallbacks.updateSelectAll(false, 0);
            }
        } else {
            setSelectionMode(false);
        }
        // Only the toggled row is redrawn here; when the else branch runs, the mode change has
        // already redrawn all rows.
        notifyItemRangeChanged(position, 1);
    }

    public final void selectAll(boolean isSelected) {
        for (Translation translation : this.items) {
            translation.setSelected(isSelected);
        }
        this.selectionMode = isSelected;
        // With an empty list both sizes are 0, so this still reports all selected with a count of
        // 0.
        if (getSelectedItems().size() >= this.items.size()) {
            this.selectionCallbacks.updateSelectAll(true, getSelectedItems().size());
        } else {
            this.selectionCallbacks.updateSelectAll(false, 0);
        }
        notifyDataSetChanged();
    }
}
