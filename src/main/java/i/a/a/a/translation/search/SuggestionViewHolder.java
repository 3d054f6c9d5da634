/*
 * Looks up one suggestion row's views and sets the adapter's icon on it.
 */
package i.a.a.a.translation.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import translate.all.language.translatorapp.R;

public class SuggestionViewHolder {


    public ImageView icon;
    public TextView text;

    public SuggestionViewHolder(SuggestionAdapter suggestionAdapter, View view) {
        text = view.findViewById(R.id.suggestion_text);
        // Without an adapter icon the icon field stays null.
        if (suggestionAdapter.icon != null) {
            icon = view.findViewById(R.id.suggestion_icon);
            icon.setImageDrawable(suggestionAdapter.icon);
        }
    }
}
