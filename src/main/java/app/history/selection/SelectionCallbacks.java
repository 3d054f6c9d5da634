package app.history.selection;

import translate.all.language.translatorapp.db.Translation;

/**
 * Lets the history adapter report selection state and row actions back to its host.
 */
public interface SelectionCallbacks {
    void onRowLongClick(int pos);

    void onRowClick(Translation item, int pos);

    void onFavoriteClick(Translation item, int pos);

    void onBackClick();

    void onSelectAllClick();

    void onDeleteAllClick();

    void onDeleteSelectedClick();

    void onDeselectAll();

    /**
     * When selection mode ends, isVisible is false and count is still 1, not zero.
     */
    void updateSelectionCount(boolean isVisible, int count);

    void updateSelectAll(boolean isEnabled, int count);
}
