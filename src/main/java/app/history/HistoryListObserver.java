/*
 * Reacts to each new history list by switching the held history activity between its list state
 * and its empty state, then giving the list to the adapter. A non-empty list shows the delete-all
 * bar and hides the placeholder. An empty list hides the bar, shows the placeholder and sets the
 * no-history text.
 */
package app.history;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.Observer;

import app.bitmap.ExtensionsKt;

import java.util.List;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.history.HistoryActivity;

public final /* synthetic */ class HistoryListObserver implements Observer {
    public final /* synthetic */ HistoryActivity activity;

    public /* synthetic */ HistoryListObserver(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HistoryActivity historyActivity = this.activity;
        List list = (List) obj;
        if (!list.isEmpty()) {
            ConstraintLayout layoutDeleteAllHistory = historyActivity.binding.layoutDeleteAllHistory;
            ExtensionsKt.showView(layoutDeleteAllHistory);
            ImageView ivHistoryNoData = historyActivity.binding.ivHistoryNoData;
            ExtensionsKt.hideView(ivHistoryNoData);
            TextView tvHistoryNoData = historyActivity.binding.tvHistoryNoData;
            ExtensionsKt.hideView(tvHistoryNoData);
        } else {
            ConstraintLayout layoutDeleteAllHistory = historyActivity.binding.layoutDeleteAllHistory;
            ExtensionsKt.hideView(layoutDeleteAllHistory);
            ImageView ivHistoryNoData = historyActivity.binding.ivHistoryNoData;
            ExtensionsKt.showView(ivHistoryNoData);
            TextView tvHistoryNoData = historyActivity.binding.tvHistoryNoData;
            ExtensionsKt.showView(tvHistoryNoData);
            // Only the text is replaced here; the placeholder image keeps whatever the layout or
            // an earlier update gave it.
            historyActivity.binding.tvHistoryNoData.setText(historyActivity.getString(R.string.label_no_history));
        }
        HistoryAdapter historyAdapter = historyActivity.adapter;
        // Skipped while the activity's adapter is still null, though the view changes above still
        // apply.
        if (historyAdapter != null) {
            historyAdapter.setItems(list);
        }
    }
}
