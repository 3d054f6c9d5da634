/*
 * Binds a grammar screen layout's views (toolbar, back icon, title, web view, progress bar, ad
 * container) to typed fields for the base class. The constructor asks mapBindings to fill an array
 * by the id table, then casts each slot. The class holds no variables, so binding work reduces to
 * setting and clearing dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import translate.all.language.translatorapp.R;

public class GrammarBinding extends WebBindingBase {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so the
     * size of 8 passed below covers slots 0 to 7.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar_grammar, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.tv_title_language, 3);
        viewsWithIds.put(R.id.tv_pro_toolbar_web, 4);
        viewsWithIds.put(R.id.progress_web, 5);
        viewsWithIds.put(R.id.web_grammar, 6);
        viewsWithIds.put(R.id.container_ad, 7);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public GrammarBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private GrammarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Indices must match the id table; for example R.id.web_grammar maps to 6, so bindings[6]
        // is cast to WebView.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ImageView) bindings[2], (LinearProgressIndicator) bindings[5], (RelativeLayout) bindings[1], (RelativeLayout) bindings[4], (TextView) bindings[3], (WebView) bindings[6]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding ties the binding to its view so it can be found from
        // the root later.
        root.setTag(R.id.dataBinding, this);

        // Any non-zero value makes hasPendingBindings() report pending work until executeBindings() runs.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if(dirtyFlags != 0) { return true; } }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables or expressions to apply, executing bindings only clears the
            // pending flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call reports it as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
