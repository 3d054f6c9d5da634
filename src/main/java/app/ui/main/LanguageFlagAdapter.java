/*
 * RecyclerView adapter for a single-choice list of LanguageItem rows, each showing a flag, a name
 * and a radio button. Flags are looked up by code: flagCodes and flagIds are parallel lists, and
 * the index of an item's languageCode in flagCodes picks the drawable. The radio button is checked
 * only on the row whose position equals selectedPosition. submitList replaces the list and rebinds
 * every row.
 */
package app.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import translate.all.language.translatorapp.R;

public final class LanguageFlagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must keep the same length and order as flagCodes; for example, index 16 pairs "ku" with
     * flag_kurd.
     */
    public final ArrayList<Integer> flagIds = new ArrayList<>(Arrays.asList(new Integer[]{R.drawable.flag_en, R.drawable.flag_de, R.drawable.flag_hi, R.drawable.flag_fr, R.drawable.flag_es, R.drawable.flag_zh, R.drawable.flag_ja, R.drawable.flag_ko, R.drawable.flag_it, R.drawable.flag_ru, R.drawable.flag_ar, R.drawable.flag_da, R.drawable.flag_sv, R.drawable.flag_tr, R.drawable.flag_bn, R.drawable.flag_ms, R.drawable.flag_kurd, R.drawable.flag_pt, R.drawable.flag_fa, R.drawable.flag_in, R.drawable.flag_nl, R.drawable.flag_th, R.drawable.flag_iw}));
    /** The language of each flag in flagIds: an item's flag follows its code, wherever it stands in the list. */
    public final List<String> flagCodes = Arrays.asList("en", "de", "hi", "fr", "es", "zh", "ja", "ko", "it", "ru", "ar", "da", "sv", "tr", "bn", "ms", "ku", "pt", "fa", "in", "nl", "th", "iw");
    public ArrayList<LanguageItem> items = new ArrayList<>();
    public String selectedCode = "en";
    /**
     * Starts at 0, so the first row is the checked one until the value changes.
     */
    public int selectedPosition;

    public final class FlagViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView flagImage;
        public AppCompatRadioButton radioButton;
        public TextView titleView;

        public FlagViewHolder(View view) {
            super(view);
            this.flagImage = view.findViewById(R.id.iv_languages);
            this.titleView = view.findViewById(R.id.languageTitleTV);
            this.radioButton = view.findViewById(R.id.languageRB);
        }
    }

    public void submitList(ArrayList<LanguageItem> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_slash_languages, parent, false);
        return new FlagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageItem languageItem = this.items.get(position);
        FlagViewHolder flagViewHolder = (FlagViewHolder) holder;
        // Setting the checked state on every bind also clears it on a recycled view that was bound
        // to the selected row before.
        flagViewHolder.radioButton.setChecked(this.selectedPosition == position);
        flagViewHolder.titleView.setText(languageItem.languageName);
        AppCompatImageView flagImage = flagViewHolder.flagImage;
        Context context = holder.itemView.getContext();
        // A code missing from flagCodes gives index -1, and ArrayList.get(-1) throws
        // IndexOutOfBoundsException, so every item's code must appear there. For "fa" the index is
        // 18, which picks flag_fa.
        Integer flagId = this.flagIds.get(flagCodes.indexOf(languageItem.languageCode));
        flagImage.setImageDrawable(ContextCompat.getDrawable(context, flagId));
        flagViewHolder.itemView.setOnClickListener(new LanguageItemClickListener(this, position, languageItem));
    }
}
