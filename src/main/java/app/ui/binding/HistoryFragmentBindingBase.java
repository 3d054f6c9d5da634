/*
 * The abstract binding type for the history layout: it keeps the views a subclass passes in,
 * exposes several of them again under second names, and holds the presenter that click handling
 * reads. inflate() goes through ViewDataBinding.inflateInternal with no binding component and
 * returns the result under this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.selection.SelectionCallbacks;
import translate.all.language.translatorapp.R;

/**
 * Shared fields for the history tab binding. Subclasses pass the views in this constructor's
 * parameter order.
 */
public abstract class HistoryFragmentBindingBase extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * HistoryFragmentBinding takes this view from slot 3 and makes it a click target that calls
     * onSelectAllClick.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivActionLeft;

    @NonNull
    public final ImageView ivActionRight;

    @NonNull
    public final ImageView ivHistoryBack;

    @NonNull
    public final ImageView ivNoData;

    /**
     * The view with id rv_history.
     */
    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final TextView titleText;

    /**
     * Not set by the constructor, so it starts null. HistoryFragmentBinding ignores clicks while it is
     * null.
     */
    @Nullable
    public SelectionCallbacks presenter;

    // The same views under the names of their layout ids, as HistoryFragment reads them.
    @NonNull
    public final ImageView ivClearSelection, ivBack, ivDeleteHistory;
    /**
     * Like the three ImageView aliases above, cbCheck and viewCb are the very objects that
     * checkBox and divider hold, so a listener or state set through either name lands on one view.
     */
    @NonNull
    public final AppCompatCheckBox cbCheck;
    @NonNull
    public final View viewCb;


    /**
     * Parameter order is the contract: a subclass that swaps two arguments of the same type still
     * compiles and stores the wrong view in each field.
     */
    public HistoryFragmentBindingBase(@Nullable final Object component, @NonNull final View root, final int localFieldCount,
            @NonNull final AppCompatCheckBox checkBox,
            @NonNull final ImageView ivHistoryBack,
            @NonNull final ImageView ivActionLeft,
            @NonNull final ImageView ivActionRight,
            @NonNull final ImageView ivNoData,
            @NonNull final RecyclerView historyList,
            @NonNull final RelativeLayout topActionBar,
            @NonNull final ConstraintLayout selectionHeader,
            @NonNull final TextView noDataText,
            @NonNull final TextView titleText,
            @NonNull final View divider) {

        // localFieldCount is passed through unchanged; HistoryFragmentBinding passes 0.
        super(component, root, localFieldCount);

        // topActionBar and selectionHeader are accepted but not stored, so no field exposes them.
        this.checkBox = checkBox;
        this.ivHistoryBack = ivHistoryBack;
        this.ivActionLeft = ivActionLeft;
        this.ivActionRight = ivActionRight;
        this.ivNoData = ivNoData;
        this.historyList = historyList;
        this.noDataText = noDataText;
        this.titleText = titleText;
        this.divider = divider;
        // The aliases are final and assigned from the same parameters, so they can never point at
        // a different view than their primary field.
        this.ivClearSelection = ivActionLeft;
        this.ivBack = ivHistoryBack;
        this.ivDeleteHistory = ivActionRight;
        this.cbCheck = checkBox;
        this.viewCb = divider;
    }


    @NonNull
    public static HistoryFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate; the null last argument is the
        // binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, null);
    }
}
