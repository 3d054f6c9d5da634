/*
 * Holds the translator input screen's views for data binding. They are received through the
 * constructor from a subclass that maps the inflated activity_input layout. Many views are stored
 * twice, under a descriptive field and under an alias named after a layout id, and several fields
 * take arguments with different names. The constructor's assignments are therefore the only
 * reliable map from each parameter to its fields. A selectable item can be attached with
 * setViewModel().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.utils.views.CutCopyPasteEditText;

public abstract class TranslatorBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final ConstraintLayout topPanel;

    public final ConstraintLayout middlePanel;

    public final ConstraintLayout bottomPanel;

    public final RelativeLayout menuLayout;

    public final ConstraintLayout inputPanel;

    public final FrameLayout progressContainer;

    public final ConstraintLayout resultPanel;

    public final ConstraintLayout emptyPanel;

    public final ProgressBar loadingBar;

    public final ScrollView resultScroll;

    public final TextView resultText;

    public final TextView hintText;

    public final AppCompatTextView sourceLabel;

    public final AppCompatTextView targetLabel;

    public final ImageView backButton;

    public final ImageView iconPaste;

    public final ImageView translateButton;

    public final ImageView iconSpeaker;

    public final ImageView iconClear;

    public final ImageView iconSwap;

    public final ImageView iconFavorite;

    public final ImageView iconShare;

    public final ImageView iconHistory;

    public final CutCopyPasteEditText inputText;

    // The same views under the names of their layout ids, as the screen and its helpers read them.
    public final CutCopyPasteEditText etInputMain, inputEditText;
    /**
     * layoutTranslation, actionPaste and containerAdMainBottom reuse the translateBottomLayout,
     * headerLayout and bottomLayout arguments, so they are the same objects as emptyPanel,
     * topPanel and bottomPanel.
     */
    public final ConstraintLayout layoutTranslation, actionPaste, containerAdMainBottom;
    /**
     * Same RelativeLayout as menuLayout.
     */
    public final RelativeLayout contentLoadingAd;
    /**
     * Same bar as loadingBar, taken from the progressBar argument.
     */
    public final ProgressBar progressMain;
    public final ScrollView scrollView;
    /**
     * Set from the tvHint argument, so it is the same view as hintText, not resultText.
     */
    public final TextView translatedText;
    /**
     * ivCopyInput and ivCross are the translateButton and iconSpeaker views under second names.
     */
    public final ImageView ivCopyInput, ivCross;
    public app.history.selection.SelectableItem viewModel;

    public TranslatorBinding(Object bindComponent,
                             View root,
                             int localFieldCount,

                             ConstraintLayout headerLayout,
                             ConstraintLayout panelUser,
                             ConstraintLayout languageLayout,
                             ConstraintLayout bottomLayout,
                             RelativeLayout menuLayout,
                             ConstraintLayout translateUser,

                             CutCopyPasteEditText inputTextUser,
                             FrameLayout frameProgress,

                             ImageView backButton,
                             ImageView iconPaste,
                             ImageView iconVoiceUser,
                             ImageView iconSpeakerUser,
                             ImageView iconClear,

                             ImageView iconLanguage,
                             ImageView iconSwap,
                             ImageView iconFavorite,
                             ImageView iconShare,
                             ImageView iconHistoryUser,

                             ConstraintLayout footerLayout,
                             ConstraintLayout translatePanelUser,
                             ConstraintLayout adLayout,
                             ConstraintLayout translateBottomLayout,

                             ProgressBar progressTranslation,
                             ProgressBar progressBar,
                             ScrollView scrollTarget,
                             RelativeLayout languageDetectedUser,
                             TextView languageDetected,
                             TextView textTranslatedUser,
                             AppCompatTextView textViewSourceLang,
                             AppCompatTextView textViewTargetLang, TextView tvHint) {
        // Only the arguments assigned below are kept in fields; the superclass receives the root
        // and the local field count.
        super(bindComponent, root, localFieldCount);
        this.topPanel = headerLayout;

        this.middlePanel = panelUser;

        this.bottomPanel = bottomLayout;

        this.menuLayout = menuLayout;

        this.inputPanel = translateUser;

        this.inputText = inputTextUser;
        this.progressContainer = frameProgress;

        this.backButton = backButton;
        this.iconPaste = iconPaste;
        // iconVoiceUser becomes translateButton and iconSpeakerUser becomes iconSpeaker; below,
        // iconHistoryUser becomes iconHistory.
        this.translateButton = iconVoiceUser;
        this.iconSpeaker = iconSpeakerUser;
        this.iconClear = iconClear;
        this.iconSwap = iconSwap;
        this.iconFavorite = iconFavorite;
        this.iconShare = iconShare;
        this.iconHistory = iconHistoryUser;

        // resultPanel takes translatePanelUser and emptyPanel takes translateBottomLayout. Both
        // are ConstraintLayouts, so a caller that swaps them still compiles.
        this.resultPanel = translatePanelUser;

        this.emptyPanel = translateBottomLayout;

        // loadingBar takes the progressBar argument, the second of the two ProgressBar parameters.
        this.loadingBar = progressBar;
        this.resultScroll = scrollTarget;
        this.resultText = textTranslatedUser;

        // The language labels come from the two AppCompatTextView parameters in order, source then
        // target, and hintText takes tvHint, the last parameter.
        this.sourceLabel = textViewSourceLang;
        this.targetLabel = textViewTargetLang;
        this.hintText = tvHint;

        // Chained assignment: both alias fields receive inputTextUser, the same object as
        // inputText.
        this.etInputMain = this.inputEditText = inputTextUser;
        this.layoutTranslation = translateBottomLayout;
        this.actionPaste = headerLayout;
        this.containerAdMainBottom = bottomLayout;
        this.contentLoadingAd = menuLayout;
        this.progressMain = progressBar;
        this.scrollView = scrollTarget;
        this.translatedText = tvHint;
        this.ivCopyInput = iconVoiceUser;
        this.ivCross = iconSpeakerUser;
    }

    /**
     * Only stores the reference and requests no rebind, so this call alone changes nothing on
     * screen.
     */
    public void setViewModel(app.history.selection.SelectableItem viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Inflates activity_input with no parent and without attaching it, using the default binding
     * component (null); the caller receives the result typed as this base class.
     */
    public static TranslatorBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_input, null, false, null);
    }


}
