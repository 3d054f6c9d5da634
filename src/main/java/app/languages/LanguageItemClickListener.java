/*
 * Click listener for one language row. It forwards the row's LanguageData and the position it was
 * bound at to UiCallbacks.onLanguageSelected. The callback is read at click time, so whatever is
 * registered then receives the call. A null callback makes the click do nothing.
 */
package app.languages;

import android.view.View;

import app.bitmap.UiCallbacks;
import kotlin.jvm.functions.Function2;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageData languageItem;
    public final int position;

    @Override
    public final void onClick(View view) {
        LanguageData languageData = this.languageItem;
        int itemPosition = this.position;
        Function2 listener = UiCallbacks.onLanguageSelected;
        if (listener != null) {
            listener.invoke(languageData, itemPosition);
        }
    }

    public LanguageItemClickListener(LanguageData languageData, int itemPosition) {
        this.languageItem = languageData;
        this.position = itemPosition;
    }
}
