/*
 * Row holder that keeps the inflated translation row binding, so the adapter can set data on it
 * later; the binding's root view becomes the row.
 */
package app.history;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TranslationItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public TranslationItemBinding binding;

    public HistoryViewHolder(TranslationItemBinding itemRowBinding) {
        super(itemRowBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemRowBinding, "itemRowBinding");
        this.binding = itemRowBinding;
    }
}
