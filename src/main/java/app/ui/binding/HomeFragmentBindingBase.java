/*
 * Holds typed references to the views of the home tab layout, so screen code can reach them
 * without lookups. A subclass passes all 25 views of the layout to the constructor in a fixed
 * order. The constructor stores a subset of them, often under field names that differ from the
 * parameter names, and it stores three views under two field names each. The static inflate method
 * inflates fragment_home through the data binding library, which creates the binding object. The
 * presenter field is public and not final, so code outside this class can assign it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.history.selection.FragmentSetupListener;
import translate.all.language.translatorapp.R;

/**
 * Shared fields for the home tab binding. The constructor takes 25 views but keeps only 14, so
 * the argument order in HomeFragmentBinding must match this parameter list exactly.
 */
public abstract class HomeFragmentBindingBase extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    @NonNull
    public final ConstraintLayout layoutAction;

    @NonNull
    public final ConstraintLayout containerAdMainBottom;

    @NonNull
    public final ConstraintLayout layoutMain;

    @NonNull
    public final TextView etInputMain;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final ImageView ivMic;

    @NonNull
    public final ImageView ivSwap;

    @NonNull
    public final ImageView ivUsers;

    @NonNull
    public final RelativeLayout layoutCamera;

    @NonNull
    public final RelativeLayout layoutConversation;

    @NonNull
    public final ConstraintLayout layoutInputLang;

    @NonNull
    public final RelativeLayout layoutSpeak;

    @NonNull
    public final AppCompatTextView tvInputLangName;

    @NonNull
    public final AppCompatTextView tvTranslate;

    @NonNull
    public final ConstraintLayout layoutWriteInput;

    /** The names HomeFragment reads: actionPaste = layoutAction, tvInputLang = tvInputLangName, frameMainBottom = frameBottom. */
    @NonNull
    public final ConstraintLayout actionPaste;

    @NonNull
    public final AppCompatTextView tvInputLang;

    @NonNull
    public final FrameLayout frameMainBottom;

    /**
     * Starts null. HomeFragmentBinding ignores clicks while it is null and otherwise casts it to
     * HomeFragment, so any other FragmentSetupListener makes a click throw ClassCastException.
     */
    @Nullable
    public FragmentSetupListener presenter;


    /**
     * Arguments are matched only by position, and most of them share a type. A swapped pair of
     * ConstraintLayout or ImageView arguments still compiles, so only the order keeps each field
     * on its intended view. The constructor accepts baseLayout, contentLoadingAd, ivCopy,
     * layoutBottomBar, layoutLanguages, progressContent, layoutAd and the label text views but
     * does not store them.
     */
    public HomeFragmentBindingBase(@Nullable final Object component, @NonNull final View root, final int localFieldCount,
            @NonNull final ConstraintLayout layoutAction,
            @NonNull final ConstraintLayout baseLayout,
            @NonNull final ConstraintLayout containerAdMainBottom,
            @NonNull final RelativeLayout contentLoadingAd,
            @NonNull final ConstraintLayout inputRegionContainer,
            @NonNull final TextView etInputMain,
            @NonNull final FrameLayout frameMainBottom,
            @NonNull final ImageView ivCopy,
            @NonNull final ImageView ivMic,
            @NonNull final ImageView ivSwap,
            @NonNull final ImageView ivUsers,
            @NonNull final ConstraintLayout layoutBottomBar,
            @NonNull final RelativeLayout layoutLabelCamera,
            @NonNull final RelativeLayout layoutLabelConversation,
            @NonNull final ConstraintLayout languageSelectionBar,
            @NonNull final ConstraintLayout layoutInputLang,
            @NonNull final ConstraintLayout layoutLanguages,
            @NonNull final RelativeLayout layoutSpeak,
            @NonNull final ProgressBar progressContent,
            @NonNull final ScrollView layoutAd,
            @NonNull final TextView tvActionTranslate,
            @NonNull final AppCompatTextView tvInputLangName,
            @NonNull final TextView tvLabelCamera,
            @NonNull final TextView tvLabelConversation,
            @NonNull final AppCompatTextView tvTranslateLangName) {

        // The superclass keeps the root view and sizes its table of observed fields from
        // localFieldCount. Java requires this call to run before any field is assigned.
        super(component, root, localFieldCount);

        // Several fields take an argument with a different name: layoutMain gets
        // inputRegionContainer, frameBottom gets frameMainBottom, layoutCamera and
        // layoutConversation get the label layouts, and tvTranslate gets tvTranslateLangName.
        this.layoutAction = layoutAction;
        this.containerAdMainBottom = containerAdMainBottom;
        this.layoutMain = inputRegionContainer;
        this.etInputMain = etInputMain;
        this.frameBottom = frameMainBottom;
        this.ivMic = ivMic;
        this.ivSwap = ivSwap;
        this.ivUsers = ivUsers;
        this.layoutCamera = layoutLabelCamera;
        this.layoutConversation = layoutLabelConversation;
        this.layoutInputLang = layoutInputLang;
        this.layoutSpeak = layoutSpeak;
        this.tvInputLangName = tvInputLangName;
        this.tvTranslate = tvTranslateLangName;
        // layoutWriteInput is filled from languageSelectionBar, another mapping that the parameter
        // names do not suggest.
        this.layoutWriteInput = languageSelectionBar;
        // The next three fields are aliases. Each holds the same view object as an earlier field,
        // so a listener or property set through one is also seen through the other.
        this.actionPaste = layoutAction;
        this.tvInputLang = tvInputLangName;
        this.frameMainBottom = frameMainBottom;
    }

    @NonNull
    public static HomeFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library picks the concrete binding for fragment_home, and the result is returned as
        // this base type. With attachToRoot true the inflated view is added to root; otherwise
        // root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, null);
    }

}
