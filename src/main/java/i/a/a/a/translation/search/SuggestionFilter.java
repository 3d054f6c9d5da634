/*
 * Keeps the suggestions that start with the typed text, ignoring case, and hands them to the
 * adapter. Example: ["Apple", "apricot", "Banana"] with "AP" gives ["Apple", "apricot"].
 */
package i.a.a.a.translation.search;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;

public class SuggestionFilter extends Filter {

    public final SuggestionAdapter adapter;

    public SuggestionFilter(SuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // For empty text, values stays null, so publishResults leaves the previous list in place.
        if (!TextUtils.isEmpty(constraint)) {
            ArrayList<String> filteredItems = new ArrayList<>();
            for (String item : adapter.suggestions) {
                // toLowerCase uses the default locale, which LocaleManager may have changed.
                if (item.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                    filteredItems.add(item);
                }
            }
            results.values = filteredItems;
            results.count = filteredItems.size();
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        if (results.values != null) {
            // Replaces the adapter's list and redraws it.
            adapter.filteredItems = (ArrayList) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
