package app.ui.listener;

/**
 * Marker type with no members. ItemLongClickListener casts it to HistoryItemBinding.
 */
public interface ItemSelection {
}
