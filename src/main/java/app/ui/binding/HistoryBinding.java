/*
 * Concrete binding for the history screen. Its constructor maps 14 view slots from the inflated
 * root, passes them to HistoryBaseBinding, and builds five click listeners that each carry a
 * source id and call back into onItemClick. The listeners are not attached at once: bit 2 in
 * dirtyFlags stays set until the library runs executeBindings(), which copies and clears the flags
 * under a lock and then attaches them. onItemClick turns a source id into one call on the
 * presenter, and invalidateAll() sets the same bit again so a later pass reattaches the listeners.
 * No variables or observable fields are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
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

public class HistoryBinding extends HistoryBaseBinding implements app.ui.listener.ItemClickCallback {



    // Views
    public final ConstraintLayout rootView;

    // Listeners
    public final View.OnClickListener onFirstClick;
    public final View.OnClickListener onSecondClick;
    public final View.OnClickListener onThirdClick;
    public final View.OnClickListener onFourthClick;
    public final View.OnClickListener onFifthClick;

    // Pending rebind flags
    public long dirtyFlags = -1L;

    /**
     * Maps view ids to slots 6 to 13 of the mapBindings array; slots 0 to 5, the root and the five
     * clickable views, are not listed in this table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar_history, 6);
        VIEWS_WITH_IDS.put(R.id.toolbar_action_left, 7);
        VIEWS_WITH_IDS.put(R.id.tv_title_history, 8);
        VIEWS_WITH_IDS.put(R.id.cb_check, 9);
        VIEWS_WITH_IDS.put(R.id.rv_history, 10);
        VIEWS_WITH_IDS.put(R.id.iv_history_no_data, 11);
        VIEWS_WITH_IDS.put(R.id.tv_history_no_data, 12);
        VIEWS_WITH_IDS.put(R.id.tv_title_clear, 13);
    }


    public HistoryBinding(androidx.databinding.DataBindingComponent bindComponent,
                          View root) {
        // The 14 slots cover indexes 0 to 13, so a new table entry above 13 needs this size raised
        // to fit.
        this(bindComponent, root, ViewDataBinding.mapBindings(
                bindComponent,
                root,
                14,
                null, VIEWS_WITH_IDS
        ));
    }

    // Takes the views mapped once from the layout
    private HistoryBinding(androidx.databinding.DataBindingComponent bindComponent,
                           View root,
                           Object[] bindings) {

        // Slot 6, the toolbar_history view, goes in as modeLayout and slot 7 as menuLayout; slot 3
        // is the view that becomes clearButton and viewCb.
        super(
                bindComponent,
                root,
                DEFAULT_FLAGS,

                (AppCompatCheckBox) bindings[9],


                (ImageView) bindings[2],

                (ImageView) bindings[1],

                (ImageView) bindings[4],

                (ImageView) bindings[11],

                (ConstraintLayout) bindings[5],

                (RecyclerView) bindings[10],

                (RelativeLayout) bindings[7],

                (ConstraintLayout) bindings[6],

                (TextView) bindings[12],

                (TextView) bindings[13],

                (TextView) bindings[8],

                (View) bindings[3]
        );
        // With mapping done, the layout tags on the bound views are cleared.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.deleteButton.setTag(null);

        this.contentLayout.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.clearButton.setTag(null);


        // Tagging the root with this binding lets the library find the binding again from that
        // view.
        root.setTag(R.id.dataBinding, this);

        // Source ids route as: back 2 → onBackClick, close 1 → onDeselectAll, clear 3 →
        // onSelectAllClick, delete 4 → onDeleteSelectedClick, content 5 → onDeleteAllClick.
        onFirstClick = new app.ui.listener.PositionClickListener(this, 1);
        onSecondClick = new app.ui.listener.PositionClickListener(this, 2);
        onFourthClick = new app.ui.listener.PositionClickListener(this, 4);
        onFifthClick = new app.ui.listener.PositionClickListener(this, 5);
        onThirdClick = new app.ui.listener.PositionClickListener(this, 3);

        // Bit 2 marks the listeners as unassigned, so the next executeBindings() sets them exactly once.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Schedules executeBindings(), which is where the listeners are actually attached to their
        // views.
        this.requestRebind();
    }




    /**
     * Each case copies presenter into a local and calls it only when the ternary yields 1 rather
     * than DEFAULT_FLAGS, that is, when it is non-null. For example, a tap on the back button
     * arrives as id 2 and calls onBackClick(); ids outside 1 to 5 do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        SelectionCallbacks presenter; SelectionCallbacks presenter1;
        switch (sourceId) {
            case 1 :
                presenter = this.presenter;
                if ((presenter != null ? 1 : DEFAULT_FLAGS) != DEFAULT_FLAGS) {
                    presenter.onDeselectAll();
                }
                break;
            case 2 :
                presenter = this.presenter;
                if ((presenter != null ? 1 : DEFAULT_FLAGS) != DEFAULT_FLAGS) {
                    presenter.onBackClick();
                }
                break;
            case 3 :
                presenter = this.presenter;
                if ((presenter != null ? 1 : DEFAULT_FLAGS) != DEFAULT_FLAGS) {
                    presenter.onSelectAllClick();
                }
                break;
            case 4 :
                presenter = this.presenter;
                if ((presenter != null ? 1 : DEFAULT_FLAGS) != DEFAULT_FLAGS) {
                    presenter.onDeleteSelectedClick();
                }
                break;
            case 5 :
                presenter1 = this.presenter;
                if ((presenter1 != null ? 1 : DEFAULT_FLAGS) != DEFAULT_FLAGS) {
                    presenter1.onDeleteAllClick();
                }
            default :
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and zeroing the flags under the lock means an invalidateAll() that arrives
        // during this pass sets bit 2 again and is handled by the next pass rather than lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // Only bit 2 is acted on; once a pass has cleared it, nothing is reassigned.
        if ((flags & 2L) != 0L) {
            this.backButton.setOnClickListener(this.onSecondClick);
            this.closeButton.setOnClickListener(this.onFirstClick);
            this.deleteButton.setOnClickListener(this.onFourthClick);
            this.contentLayout.setOnClickListener(this.onFifthClick);
            this.clearButton.setOnClickListener(this.onThirdClick);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting bit 2 again makes the next pass attach all five listeners once more.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
