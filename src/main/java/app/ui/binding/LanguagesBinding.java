/*
 * Connects the language list screen to two clicks. The constructor takes 10 views from the root by
 * slot, hands most of them to LanguagesBindingBase and builds two numbered listeners. Setting
 * dirty bit 2 and calling requestRebind() leads executeBindings() to attach listener 1 to ivBack
 * and listener 2 to ivClear. onItemClick() switches on those numbers and treats mActivity as a
 * LanguagesActivity, either going back or opening its search view. Until setActivity() supplies an
 * activity, taps do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;
import translate.all.language.translatorapp.utils.views.MaterialSearchView;
import app.history.selection.DeletableItem;
import app.ui.listener.ItemClickCallback;
import app.ui.listener.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public class LanguagesBinding extends LanguagesBindingBase implements ItemClickCallback {
    
    /**
     * Maps ids to slots 3 through 9 of a 10-slot array. Slots 0 to 2 are the root and the two
     * icons, which have no entry here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // Click callbacks
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public final ConstraintLayout rootLayout;

    static {
        sViewIds.put(R.id.toolbar_languages, 3);
        sViewIds.put(R.id.tv_title_language, 4);
        sViewIds.put(R.id.search_view, 5);
        sViewIds.put(R.id.container_ad_main_bottom, 6);
        sViewIds.put(R.id.frame_ad_language, 7);
        sViewIds.put(R.id.rv_all_languages, 8);
        sViewIds.put(R.id.layout_progress, 9);
    }

    public LanguagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private LanguagesBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Arguments follow the base constructor's order. bindings[1] and bindings[2] become ivBack
        // and ivClear, and bindings[8] is the RecyclerView mapped from R.id.rv_all_languages.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (android.widget.FrameLayout) bindings[7],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (MaterialSearchView) bindings[5],
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.TextView) bindings[4]);

        ivBack.setTag(null);
        ivClear.setTag(null);

        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Initialize click callbacks
        mCallback2 = new PositionClickListener(this, 2);
        // Numbers 1 and 2 are the values onItemClick() switches on.
        mCallback1 = new PositionClickListener(this, 1);

        // Force full update
        synchronized (this) {
            // Bit 2 is the only bit executeBindings() tests, so this makes the next pass attach both listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Copies and zeroes the flags under the lock, then attaches the listeners only when bit 2 was
     * set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bind click listeners if flag is set
        if ((dirtyFlags & 2L) != 0) {
            this.ivBack.setOnClickListener(this.mCallback1);
            this.ivClear.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to bit 2 alone, so the scheduled pass re-attaches both listeners.
            mDirtyFlags = 2L;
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

    /**
     * Casts mActivity to LanguagesActivity, so any other DeletableItem there throws
     * ClassCastException. A null mActivity makes either tap a no-op.
     */
    @Override
    public final void onItemClick(int itemId, View clickedView) {
        switch (itemId) {
            case 1: // iconBack click
                DeletableItem activity = mActivity;
                if (activity != null) {
                    ((LanguagesActivity) activity).onBackPressed();
                }
                break;

            case 2: // iconClear click
                activity = mActivity;
                if (activity != null) {
                    // Reads the activity's own binding field, not this object, and throws if that
                    // property was never initialized. openSearch(true) is then called on that
                    // binding's search view.
                    LanguagesBindingBase binding = ((LanguagesActivity) activity).binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.searchView.openSearch(true);
                }
                break;
        }
    }
}
