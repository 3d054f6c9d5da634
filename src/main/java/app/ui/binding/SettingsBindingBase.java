/*
 * Holds references to the views of the settings tab layout. A subclass passes 20 views in a fixed
 * positional order. The constructor keeps 9 of them in fields whose names often differ from the
 * parameter they receive, and it drops the icons, the language names and the empty-state views.
 * The mPresenter field has the ItemMarker type; it is public and not final, so code outside this
 * class can assign it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.history.selection.ItemMarker;

/**
 * Shared fields for the settings tab binding. The constructor takes 20 views and keeps 9.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final ConstraintLayout layoutMessage;

    @NonNull
    public final ConstraintLayout layoutInput;

    @NonNull
    public final ConstraintLayout layoutLeft;

    @NonNull
    public final ConstraintLayout layoutRight;

    @NonNull
    public final ConstraintLayout layoutCenter;

    @NonNull
    public final ConstraintLayout layoutFooter;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Not set by the constructor, so it starts null.
     */
    @Nullable
    public ItemMarker mPresenter;


    /**
     * All 20 parameters are positional, and the seven ConstraintLayout and eight ImageView
     * parameters sit in runs of the same type. A reordered call can therefore still compile while
     * binding fields to other views.
     */
    public SettingsBindingBase(@Nullable final Object component, @NonNull final View root, final int localFieldCount,
            @NonNull final ConstraintLayout actionArea,
            @NonNull final ConstraintLayout headerArea,
            @NonNull final ConstraintLayout inputArea,
            @NonNull final ConstraintLayout leftSection,
            @NonNull final ConstraintLayout rightSection,
            @NonNull final ImageView ivBack1,
            @NonNull final ImageView ivChat,
            @NonNull final ImageView ivMic,
            @NonNull final ImageView ivNoData,
            @NonNull final ImageView ivToolbarBack,
            @NonNull final ImageView leftLangIcon,
            @NonNull final ImageView rightLangIcon,
            @NonNull final ImageView rightSwapArrow,
            @NonNull final ConstraintLayout leftSelectionBar,
            @NonNull final ConstraintLayout rightSelectionBar,
            @NonNull final TextView leftLangName,
            @NonNull final TextView rightLangName,
            @NonNull final RelativeLayout targetLanguageArea,
            @NonNull final TextView toolbarTitle,
            @NonNull final TextView tvNoData) {

        // The superclass keeps the root and sizes its table of observed fields from
        // localFieldCount before any of these fields is set.
        super(component, root, localFieldCount);

        // Fields are filled from arguments with other names, so only the positional order matters.
        // layoutHeader gets rightSection, layoutRight gets headerArea, layoutFooter gets
        // actionArea, layoutMessage and layoutInput get the left and right selection bars, and
        // ivBack gets ivToolbarBack rather than ivBack1.
        this.layoutFooter = actionArea;
        this.layoutRight = headerArea;
        // layoutCenter receives inputArea and layoutLeft receives leftSection; these are the only
        // layout fields whose argument matches its name.
        this.layoutCenter = inputArea;
        this.layoutLeft = leftSection;
        this.layoutHeader = rightSection;
        this.ivBack = ivToolbarBack;
        this.layoutMessage = leftSelectionBar;
        this.layoutInput = rightSelectionBar;
        // ivBack1, ivChat, ivMic, ivNoData, the language icons and names, rightSwapArrow,
        // targetLanguageArea and tvNoData are not stored, so code that needs them must find them
        // from the root view.
        this.tvTitle = toolbarTitle;
    }

}
