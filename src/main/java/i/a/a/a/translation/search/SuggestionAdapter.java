/*
 * Lists the suggestions that pass the last published filter, one inflated suggest_item row per
 * entry. filteredItems starts empty, so getCount is 0 until SuggestionFilter publishes a match
 * list. Rows are recycled through a SuggestionViewHolder stored in each view's tag.
 */
package i.a.a.a.translation.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

import translate.all.language.translatorapp.R;

public class SuggestionAdapter extends BaseAdapter implements Filterable {

    public final String[] suggestions;
    public final LayoutInflater inflater;
    public ArrayList<String> filteredItems;
    public Drawable icon;
    public boolean singleLine;

    public SuggestionAdapter(Context context, String[] suggestions, Drawable icon, boolean singleLine) {
        this.inflater = LayoutInflater.from(context);
        filteredItems = new ArrayList<>();
        this.suggestions = suggestions;
        this.icon = icon;
        this.singleLine = singleLine;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes whenever the filtered list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionViewHolder viewHolder;

        // A fresh row gets a holder saved as its tag, and a recycled row reuses that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.suggest_item, parent, false);
            viewHolder = new SuggestionViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SuggestionViewHolder) convertView.getTag();
        }

        String text = filteredItems.get(position);
        viewHolder.text.setText(text);
        // When singleLine is false nothing is set here, so rows keep the layout's own line
        // settings.
        if (singleLine) {
            viewHolder.text.setSingleLine();
            viewHolder.text.setEllipsize(TextUtils.TruncateAt.END);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter.
        return new SuggestionFilter(this);
    }

}
