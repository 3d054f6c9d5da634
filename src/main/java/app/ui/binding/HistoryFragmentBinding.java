/*
 * A data binding for the history layout that turns four click targets into SelectionCallbacks
 * calls. The constructor maps the view tree into numbered slots, hands them to
 * HistoryFragmentBindingBase, builds one PositionClickListener for each number 1 to 4 and sets bit
 * 2 in dirtyFlags; the scheduled executeBindings() pass then attaches the listeners. onItemClick
 * turns each number into a presenter call, and every method here reads and writes dirtyFlags only
 * under the lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.selection.SelectionCallbacks;
import app.ui.listener.ItemClickCallback;
import app.ui.listener.PositionClickListener;

import translate.all.language.translatorapp.R;

public class HistoryFragmentBinding extends HistoryFragmentBindingBase implements ItemClickCallback {

    /**
     * Slots 0 to 4 are not in this map. Slots 1 to 4 are the views that get click listeners in
     * executeBindings().
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Each value is an index into the array mapBindings returns; the constructor casts the
        // same indexes, so rv_history at 9 becomes historyList and tv_history_no_data at 11
        // becomes noDataText.
        viewsWithIds.put(R.id.toolbar_history, 5);
        viewsWithIds.put(R.id.toolbar_action_left, 6);
        viewsWithIds.put(R.id.tv_title_history, 7);
        viewsWithIds.put(R.id.cb_check, 8);
        viewsWithIds.put(R.id.rv_history, 9);
        viewsWithIds.put(R.id.iv_history_no_data, 10);
        viewsWithIds.put(R.id.tv_history_no_data, 11);
    }

    /**
     * Starts with every bit set and is overwritten with 2 in the constructor; zero means nothing
     * is pending.
     */
    public long dirtyFlags = -1L;

    /**
     * The four listeners are built once in the constructor; what a click does depends only on the
     * number each was given, not on the field name.
     */
    @Nullable
    public final View.OnClickListener backClickListener;

    @Nullable
    public final View.OnClickListener clearClickListener;

    @Nullable
    public final View.OnClickListener deleteClickListener;

    /**
     * Carries 1, so a tap on ivActionLeft calls onDeselectAll.
     */
    @Nullable
    public final View.OnClickListener itemClickListener;

    @NonNull
    public final ConstraintLayout rootLayout;

    public HistoryFragmentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 12 is one more than the highest slot read below (11).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }

    /**
     * Slots 6 and 5 fill the superclass's topActionBar and selectionHeader parameters; slot 0 is
     * read separately into rootLayout below.
     */
    private HistoryFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The argument order follows the superclass parameters: ivHistoryBack is slot 2,
        // ivActionLeft is slot 1, ivActionRight is slot 4 and divider is slot 3.
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[8], (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[10], (RecyclerView) bindings[9], (RelativeLayout) bindings[6], (ConstraintLayout) bindings[5], (TextView) bindings[11], (TextView) bindings[7], (View) bindings[3]);

        this.ivHistoryBack.setTag(null);
        this.ivActionLeft.setTag(null);
        this.ivActionRight.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        // Root keeps this binding under the R.id.dataBinding key, the tag data binding reads to
        // find an existing binding for a view.
        root.setTag(R.id.dataBinding, this);

        // Each number pairs with the same case in _internalCallbackOnItemClick. For example, 4
        // (set on ivActionRight) leads to onDeleteSelectedClick, and 3 (set on divider) leads to
        // onSelectAllClick.
        this.clearClickListener = new PositionClickListener(this, 4);
        this.backClickListener = new PositionClickListener(this, 2);
        this.deleteClickListener = new PositionClickListener(this, 3);
        this.itemClickListener = new PositionClickListener(this, 1);

        // Bit 2 is what executeBindings() tests; without it the listeners would never be attached.
        synchronized(this) {
            dirtyFlags = 2;
        }
        // requestRebind() schedules the pass instead of running it here, so the listeners are
        // attached afterwards, not before the constructor returns.
        requestRebind();
    }

    @Override
    public final void onItemClick(final int num, final View view) {
        // presenter is copied to a local once per click, so the null check and the call see the
        // same object. While it is null the click does nothing, and numbers other than 1 to 4 are
        // ignored.
        SelectionCallbacks presenterVar;
        switch(num) {
            // 1 comes from itemClickListener on ivActionLeft.
            case 1:
                presenterVar = presenter;
                boolean presenterNonNull = presenterVar != null;
                if(presenterNonNull) {
                    presenterVar.onDeselectAll();
                }
                break;
            // 2 comes from backClickListener on ivHistoryBack.
            case 2:
                presenterVar = presenter;
                boolean presenterNonNull1 = presenterVar != null;
                if(presenterNonNull1) {
                    presenterVar.onBackClick();
                }
                break;
            // 3 comes from deleteClickListener.
            case 3:
                presenterVar = presenter;
                boolean presenterNonNull2 = presenterVar != null;
                if(presenterNonNull2) {
                    presenterVar.onSelectAllClick();
                }
                break;
            // 4 comes from clearClickListener.
            case 4:
                presenterVar = presenter;
                boolean presenterNonNull3 = presenterVar != null;
                if(presenterNonNull3) {
                    presenterVar.onDeleteSelectedClick();
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts, including the initial all-ones value; only executeBindings()
        // sets it back to 0.
        synchronized(this) { if(dirtyFlags != 0) { return true; } }
        return false;
    }

    @Override
    public void executeBindings() {
        long bindingsDirtyFlags;
        // The flags are read and cleared under the lock, and the views are updated outside it.
        synchronized(this) {
            bindingsDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Listeners are set only while bit 2 is pending, which the constructor sets.
        if((bindingsDirtyFlags & 2L) != 0) {
            // A later invalidateAll() sets the same four objects again, which leaves each view's
            // number unchanged.
            this.divider.setOnClickListener(this.deleteClickListener);
            this.ivActionLeft.setOnClickListener(this.itemClickListener);
            this.ivActionRight.setOnClickListener(this.clearClickListener);
            this.ivHistoryBack.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        // Only bit 2 is set, the one executeBindings() reads, so a full invalidation just
        // re-attaches the four listeners.
        synchronized(this) { dirtyFlags = 2; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist here, so every id is refused; presenter is a public field in
        // the superclass, not a bound variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change ever marks this binding dirty.
        return false;
    }
}
