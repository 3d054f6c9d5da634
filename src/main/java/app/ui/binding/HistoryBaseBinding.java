/*
 * Holds the history screen's views for data binding. A concrete subclass maps them out of the
 * inflated layout and passes them in through the constructor. Each view is stored under a
 * descriptive name and again under an alias named after its layout id, so both fields refer to the
 * same object. The presenter is assigned from outside, and the subclass reads it when a bound view
 * is clicked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.selection.SelectionCallbacks;
import translate.all.language.translatorapp.R;

public abstract class HistoryBaseBinding extends ViewDataBinding {

    /**
     * HistoryBinding passes this as the local field count, so no observable fields are tracked; it
     * also uses it as the 0 in its presenter null checks.
     */
    public static final int DEFAULT_FLAGS = 0;

    public final AppCompatCheckBox checkBox;

    public final ImageView backButton;

    public final ImageView closeButton;

    public final ImageView deleteButton;

    public final ConstraintLayout contentLayout;

    public final RecyclerView historyList;

    public final TextView titleText;


    public final ImageView emptyIcon;

    public final View clearButton;

    public final TextView emptyText;

    public final TextView clearTitle;

    // The same views under the names of their layout ids, as HistoryActivity and its observers read them.
    public final ConstraintLayout layoutDeleteAllHistory;
    public final ImageView ivHistoryNoData, ivClearSelection, ivBack, ivDeleteHistory;
    public final TextView tvHistoryNoData;
    public final AppCompatCheckBox cbCheck;
    public final View viewCb;

    /**
     * Null until assigned; while it is null, clicks dispatched by HistoryBinding.onItemClick call
     * nothing.
     */
    public SelectionCallbacks presenter;

    public HistoryBaseBinding(Object bindComponent,
                              View root,
                              int localFieldCount,

                              AppCompatCheckBox checkBox,
                              ImageView backButton,
                              ImageView closeButton,
                              ImageView deleteButton,
                              ImageView emptyIcon,

                              ConstraintLayout contentLayout,
                              RecyclerView historyList,

                              RelativeLayout menuLayout,
                              ConstraintLayout modeLayout,

                              TextView emptyText,
                              TextView clearTitle,
                              TextView titleText,
                              View clearButton) {
        // Several parameters share a type, such as the four ImageViews, so a caller that passes
        // them in a different order still compiles but wires each field to a different view.
        super(bindComponent, root, localFieldCount);
        this.checkBox = checkBox;

        this.backButton = backButton;

        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.emptyIcon = emptyIcon;

        this.contentLayout = contentLayout;
        this.historyList = historyList;

        this.emptyText = emptyText;
        this.titleText = titleText;
        this.clearTitle = clearTitle;
        // contentLayout doubles as layoutDeleteAllHistory and clearButton as viewCb, so a listener
        // set through either name lands on the same view.
        this.layoutDeleteAllHistory = contentLayout;
        this.ivHistoryNoData = emptyIcon;
        this.tvHistoryNoData = emptyText;
        this.ivClearSelection = closeButton;
        this.ivBack = backButton;
        this.ivDeleteHistory = deleteButton;
        this.cbCheck = checkBox;
        this.viewCb = clearButton;


        this.clearButton = clearButton;
    }

    /**
     * Inflates activity_history with no parent and without attaching it, using the default binding
     * component (null); the caller receives the result typed as this base class.
     */
    public static HistoryBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_history, null, false, null);
    }
}
