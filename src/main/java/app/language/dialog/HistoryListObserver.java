/*
 * Observer that toggles the history screen's empty state from each new list and then hands that
 * list to the adapter. A non-empty list hides the no-data image and text; an empty one shows both
 * and sets the no-history label. The binding is read from the fragment at each step and must
 * already be set.
 */
package app.language.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import app.ui.binding.HistoryFragmentBindingBase;
import app.bitmap.ExtensionsKt;
import app.history.HistoryAdapter;

public final class HistoryListObserver implements androidx.lifecycle.Observer {
    public final HistoryFragment fragment;

    public HistoryListObserver(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HistoryFragment historyFragment = this.fragment;
        // The observed value is cast to List; a non-List value throws here, and a null fails the
        // check below.
        List list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Either branch sets both views, so the empty state matches the latest list regardless of
        // earlier calls.
        if (!list.isEmpty()) {
            HistoryFragmentBindingBase historyBinding = historyFragment.binding;
            if (historyBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The binding field is read again for each view, and each read throws if it has not
            // been assigned.
            ImageView imageView = historyBinding.ivNoData;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivHistoryNoData");
            ExtensionsKt.hideView(imageView);
            HistoryFragmentBindingBase bindingForText = historyFragment.binding;
            if (bindingForText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = bindingForText.noDataText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHistoryNoData");
            ExtensionsKt.hideView(textView);
        } else {
            HistoryFragmentBindingBase historyBinding = historyFragment.binding;
            if (historyBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = historyBinding.ivNoData;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivHistoryNoData");
            ExtensionsKt.showView(imageView);
            HistoryFragmentBindingBase bindingForText = historyFragment.binding;
            if (bindingForText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = bindingForText.noDataText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHistoryNoData");
            ExtensionsKt.showView(textView);
            HistoryFragmentBindingBase bindingForMessage = historyFragment.binding;
            if (bindingForMessage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The label is set only for an empty list; in the other branch the text view is
            // hidden.
            bindingForMessage.noDataText.setText(historyFragment.getString(R.string.label_no_history));
        }
        // The adapter receives the list in both cases, empty included; a null adapter skips this
        // step.
        HistoryAdapter historyAdapter = historyFragment.adapter;
        if (historyAdapter != null) {
            historyAdapter.setItems(list);
        }
    }
}
