package app.history;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TranslationItemBinding;

import e.p.b.h_2;

public final class HistoryViewHolder extends RecyclerView.a0 {
    public TranslationItemBinding binding;

    public HistoryViewHolder(TranslationItemBinding itemRowBinding) {
        // The binding's root view becomes the holder's item view.
        super(itemRowBinding.g);
        h_2.e(itemRowBinding, "itemRowBinding");
        this.binding = itemRowBinding;
    }
}
