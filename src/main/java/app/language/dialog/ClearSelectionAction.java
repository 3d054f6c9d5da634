/*
 * Zero-argument function for HistoryFragment that reads the adapter field at call time, so it acts
 * on whichever adapter is set when invoked.
 */
package app.language.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.history.HistoryAdapter;

/**
 * Clears the history selection when invoked. If the fragment's adapter is not set yet, nothing
 * changes.
 */
public final class ClearSelectionAction extends Lambda<Unit> implements Function0<Unit> {
    public final HistoryFragment fragment;

    public ClearSelectionAction(HistoryFragment fragment) {
        // super(0) records that invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        HistoryAdapter historyAdapter = this.fragment.adapter;
        if (historyAdapter != null) {
            historyAdapter.clearSelection();
        }
        return Unit.INSTANCE;
    }
}
