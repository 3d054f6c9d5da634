package app.language.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import app.ui.binding.HistoryFragmentBindingBase;
import app.bitmap.ExtensionsKt;
import app.history.HistoryAdapter;

/**
 * Switches the history screen between its list and its empty state each time the list emits.
 */
public final class HistoryListObserver implements androidx.lifecycle.Observer {
    public final HistoryFragment fragment;

    public HistoryListObserver(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HistoryFragment historyFragment = this.fragment;
        List list = (List) obj;
        // A null emission throws here, before any view is touched.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Both the no-data image and its text are hidden for a non-empty list and shown for an
        // empty one.
        if (!list.isEmpty()) {
            HistoryFragmentBindingBase historyBinding = historyFragment.binding;
            if (historyBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = historyBinding.ivNoData;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivHistoryNoData");
            ExtensionsKt.hideView(imageView);
            HistoryFragmentBindingBase historyBinding2 = historyFragment.binding;
            if (historyBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = historyBinding2.noDataText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHistoryNoData");
            ExtensionsKt.hideView(textView);
        } else {
            HistoryFragmentBindingBase historyBinding3 = historyFragment.binding;
            if (historyBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView2 = historyBinding3.ivNoData;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivHistoryNoData");
            ExtensionsKt.showView(imageView2);
            HistoryFragmentBindingBase historyBinding4 = historyFragment.binding;
            if (historyBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = historyBinding4.noDataText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvHistoryNoData");
            ExtensionsKt.showView(textView2);
            HistoryFragmentBindingBase historyBinding5 = historyFragment.binding;
            if (historyBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The empty-state text is set only on the empty branch, so a non-empty list leaves the
            // previous text in the hidden view.
            historyBinding5.noDataText.setText(historyFragment.getString(R.string.label_no_history));
        }
        HistoryAdapter historyAdapter = historyFragment.adapter;
        if (historyAdapter != null) {
            // The adapter receives the list on both branches, so an empty emission also clears the
            // old rows. The list is dropped while the adapter is unset.
            historyAdapter.setItems(list);
        }
    }
}
