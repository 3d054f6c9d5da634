package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.selection.SelectionCallbacks;

/**
 * Shared view holder for the history screen. Subclasses pass views by position, so argument order
 * must match this constructor exactly.
 */
public abstract class HistoryBaseBinding extends ViewDataBinding {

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

    /**
     * Stays null until set. While it is null, clicks routed through HistoryBinding do nothing.
     */
    public SelectionCallbacks presenter;

    /**
     * Parameter order differs from field declaration order, and several views share a type, so a
     * swapped argument still compiles.
     */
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


        this.clearButton = clearButton;
    }
}
