/*
 * Per-row click listener for the language list: it stores the row's position and code as the
 * adapter's selection and refreshes the list.
 */
package app.ui.main;

import android.view.View;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final int position;
    public final LanguageItem languageItem;
    public final LanguageFlagAdapter langsAdapter;
    public LanguageItemClickListener(LanguageFlagAdapter langsAdapter, int position, LanguageItem languageItem) {
        this.langsAdapter = langsAdapter;
        this.position = position;
        this.languageItem = languageItem;
    }
    @Override
    public final void onClick( View view) {
        langsAdapter.selectedPosition = position;
        langsAdapter.selectedCode = languageItem.languageCode;
        // A full refresh rebinds every row, including the one selected before;
        // LanguageSaveClickListener later reads selectedCode.
        langsAdapter.notifyDataSetChanged();
    }
}
