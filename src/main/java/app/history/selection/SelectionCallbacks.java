package app.history.selection;

import translate.all.language.translatorapp.db.Translation;

/**
 * Lets the history adapter report selection state and row actions back to its host.
 */
public interface SelectionCallbacks {
    void onRowLongClick(int position);

    void onRowClick(Translation item, int position);

    void onFavoriteClick(Translation item, int position);

    void onBackClick();

    void onSelectAllClick();

    void onDeleteAllClick();

    void onDeleteSelectedClick();

    void onDeselectAll();

    /**
     * When selection mode ends, isSelectionMode is false and count is still 1, not zero.
     */
    void updateSelectionCount(boolean isSelectionMode, int count);

    void updateSelectAll(boolean allSelected, int count);
}
