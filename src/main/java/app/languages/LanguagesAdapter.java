/*
 * RecyclerView adapter for the languages list, which mixes header rows and language rows in one
 * List<LanguageData>. getItemViewType maps isHeader to type 0 and everything else to
 * languageViewType (1). onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder to match, so all three must keep agreeing on these numbers. Only language rows
 * get a click listener.
 */
package app.languages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import translate.all.language.translatorapp.R;

public final class LanguagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setLanguages is called.
     */
    public List<LanguageData> languages = new ArrayList();
    public final int languageViewType = 1;

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.tv_header_title);
            this.titleView = (TextView) titleView;
        }
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public LanguageViewHolder(View view) {
            super(view);
            View nameView = view.findViewById(R.id.country_name);
            this.nameView = (TextView) nameView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.languages.get(position).isHeader ? 0 : this.languageViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_header_view, parent, false);
            return new HeaderViewHolder(headerView);
        }
        View languageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_languages, parent, false);
        return new LanguageViewHolder(languageView);
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageData languageData = this.languages.get(position);
        // The type is computed again from the same position, so it matches the holder created for
        // it. Header rows only show their title.
        if (getItemViewType(position) == 0) {
            ((HeaderViewHolder) holder).titleView.setText(languageData.headerTitle);
            return;
        }
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        languageViewHolder.nameView.setText(languageData.languageName);
        // The listener captures the position at bind time. setLanguages rebinds every row through
        // notifyDataSetChanged, which keeps the captured positions in step with a newly set list.
        languageViewHolder.itemView.setOnClickListener(new LanguageItemClickListener(languageData, position));
    }

    /**
     * Keeps the caller's list itself, not a copy, so the caller's later changes reach the adapter
     * with no notification.
     */
    public final void setLanguages(List<LanguageData> list) {
        this.languages = list;
        notifyDataSetChanged();
    }
}
