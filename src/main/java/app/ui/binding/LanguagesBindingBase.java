/*
 * Holds the language screen's views as final fields set once by the constructor, plus a mutable
 * mActivity that LanguagesBinding reads on each click. inflate() builds the activity_languages
 * layout without a parent. setActivity() must be called before the icons respond.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.selection.DeletableItem;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.utils.views.MaterialSearchView;

public abstract class LanguagesBindingBase extends ViewDataBinding {

    public final ConstraintLayout containerAd;
    public final FrameLayout frameAd;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final RecyclerView rvLanguages;
    public final MaterialSearchView searchView;
    public final TextView tvTitle;
    /**
     * titleText and tvTitle refer to the same TextView object.
     */
    public final TextView titleText;

    /**
     * Null until setActivity() is called, and clicks are ignored while it is null.
     */
    public DeletableItem mActivity; // Field for the activity

    public LanguagesBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout containerAd,
            FrameLayout frameAd,
            ImageView ivBack,
            ImageView ivClear,
            RelativeLayout layoutProgress,
            RecyclerView rvLanguages,
            MaterialSearchView searchView,
            RelativeLayout toolbarLanguages,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);

        this.containerAd = containerAd;
        this.frameAd = frameAd;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.rvLanguages = rvLanguages;
        this.searchView = searchView;
        this.tvTitle = tvTitle;
        this.titleText = tvTitle;

    }

    public void setActivity(DeletableItem activity) {
        this.mActivity = activity;
    }

    public static LanguagesBindingBase inflate(LayoutInflater inflater) {
        // Passes no parent and false for attaching, so the returned root has no parent until the
        // caller places it. The null component selects the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_languages, null, false, null);
    }

}
