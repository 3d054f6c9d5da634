/*
 * Reacts to each new bookmark list by switching the held history activity's empty-state
 * placeholder, then passing the same list to the activity's adapter. A non-empty list hides the
 * placeholder image and text. An empty list shows them and fills in the star icon and the
 * no-bookmark message.
 */
package app.history;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.bitmap.ExtensionsKt;

import java.util.List;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.history.HistoryActivity;

public final /* synthetic */ class BookmarkListObserver implements Observer {
    public final /* synthetic */ HistoryActivity activity;

    public /* synthetic */ BookmarkListObserver(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HistoryActivity historyActivity = this.activity;
        List list = (List) obj;
        if (!list.isEmpty()) {
            ImageView ivHistoryNoData = historyActivity.binding.ivHistoryNoData;
            ExtensionsKt.hideView(ivHistoryNoData);
            TextView tvHistoryNoData = historyActivity.binding.tvHistoryNoData;
            ExtensionsKt.hideView(tvHistoryNoData);
        } else {
            ImageView ivHistoryNoData = historyActivity.binding.ivHistoryNoData;
            ExtensionsKt.showView(ivHistoryNoData);
            TextView tvHistoryNoData = historyActivity.binding.tvHistoryNoData;
            ExtensionsKt.showView(tvHistoryNoData);
            // The image and text are set on every empty update because the history list observer
            // also writes to these same placeholder views.
            historyActivity.binding.ivHistoryNoData.setImageResource(R.drawable.ic_star_filled);
            historyActivity.binding.tvHistoryNoData.setText(historyActivity.getString(R.string.label_no_bookmark));
        }
        HistoryAdapter historyAdapter = historyActivity.adapter;
        // The adapter field can still be null when a list arrives; only the adapter update is
        // skipped then.
        if (historyAdapter != null) {
            historyAdapter.setItems(list);
        }
    }
}
