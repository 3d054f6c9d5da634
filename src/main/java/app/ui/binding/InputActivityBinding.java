/*
 * Connects the translation input screen's layout to click handling. The constructor takes 32 views
 * from the root by slot, hands most of them to TranslatorBinding and builds ten numbered
 * PositionClickListeners on this binding. Setting dirty bit 2 and calling requestRebind() leads to
 * executeBindings(), which clears the flags under the object lock and attaches each listener to
 * its view. onItemClick() switches on the same numbers, casts viewModel to InputActivity and
 * drives it: swapping languages and texts, opening language pickers, clearing, translating, voice
 * input, speech, copying and sharing. Until viewModel is set, no tap has any effect.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bitmap.ExtensionsKt;
import app.history.selection.SelectableItem;
import app.ui.listener.ItemClickCallback;
import app.ui.listener.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;
import translate.all.language.translatorapp.utils.views.CutCopyPasteEditText;

public class InputActivityBinding extends TranslatorBinding implements ItemClickCallback {
    /**
     * Maps layout ids to slots 11 through 31 of the array that mapBindings() fills. Slots 0 to 10
     * have no entry here; they are the views the layout tags for binding. Every index must stay
     * below the array size of 32 passed in the constructor.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor narrows it to bit 2 before calling invalidateAll().
     */
    public long mDirtyFlags = -1L;

    // Click callbacks
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;

    /**
     * Slot 3 of the bindings array. It is kept in this class rather than in TranslatorBinding and
     * receives listener 3 in executeBindings().
     */
    public final ConstraintLayout rootLayout;

    static {
        // Each put pairs a view id with a fixed slot, and the private constructor reads the same
        // slot numbers back by index. Renumbering only one side casts the wrong view.
        sViewIds.put(R.id.toolbar_main, 11);
        sViewIds.put(R.id.iv_back, 12);
        sViewIds.put(R.id.layout_languages, 13);
        sViewIds.put(R.id.tv_input_lang_name, 14);
        sViewIds.put(R.id.tv_translated_lang_name, 15);
        sViewIds.put(R.id.scroll_main, 16);
        sViewIds.put(R.id.area_action_top, 17);
        sViewIds.put(R.id.layout_input_area, 18);
        sViewIds.put(R.id.tv_action_translate, 19);
        sViewIds.put(R.id.iv_copy_input, 20);
        sViewIds.put(R.id.et_input_main, 21);
        sViewIds.put(R.id.action_paste, 22);
        sViewIds.put(R.id.iv_paste_action, 23);
        sViewIds.put(R.id.tv_action_paste, 24);
        sViewIds.put(R.id.progress_main, 25);
        sViewIds.put(R.id.layout_translation, 26);
        sViewIds.put(R.id.tv_translated_word, 27);
        sViewIds.put(R.id.container_ad_main_bottom, 28);
        sViewIds.put(R.id.frame_main_bottom, 29);
        sViewIds.put(R.id.content_loading_ad, 30);
        sViewIds.put(R.id.progress_content, 31);
    }

    /**
     * Fills a 32-slot array from the view tree under root, then delegates to the private
     * constructor, which reads views out of it by index.
     */
    public InputActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewIds));
    }

    private InputActivityBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Passes views to TranslatorBinding by slot, in that constructor's parameter order. For
        // example, R.id.et_input_main is put at 21 in sViewIds, so bindings[21] is cast to
        // CutCopyPasteEditText. A wrong index either throws ClassCastException or wires the wrong
        // view. The 0 is the count of observed fields, which matches onFieldChange() returning
        // false.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[22],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[28],
                (android.widget.RelativeLayout) bindings[30],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (CutCopyPasteEditText) bindings[21],
                (android.widget.FrameLayout) bindings[29],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[20],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[23],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[26],
                (android.widget.ProgressBar) bindings[31],
                (android.widget.ProgressBar) bindings[25],
                (android.widget.ScrollView) bindings[16],
                (android.widget.RelativeLayout) bindings[11],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[19],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15],
                (android.widget.TextView) bindings[27]);

        // Clear the tags of the bound views
        this.middlePanel.setTag(null);
        // inputPanel has its tag cleared like the other views, but executeBindings() attaches no
        // listener to it.
        this.inputPanel.setTag(null);
        this.iconPaste.setTag(null);
        this.iconSpeaker.setTag(null);
        this.iconClear.setTag(null);
        this.iconSwap.setTag(null);
        this.iconFavorite.setTag(null);
        this.iconShare.setTag(null);
        this.iconHistory.setTag(null);
        this.resultPanel.setTag(null);

        // Slot 3 is not among the slots handed to TranslatorBinding, so it is cast and stored
        // here.
        this.rootLayout = ((ConstraintLayout) bindings[3]);
        this.rootLayout.setTag(null);

        // Store this binding with the root view
        root.setTag(R.id.dataBinding, this);

        // Initialize click callbacks
        mCallback10 = new PositionClickListener(this, 10);
        // Each listener is built with this binding and a number from 1 to 10. The numbers match
        // the cases of onItemClick(), and the order of construction does not matter.
        mCallback8 = new PositionClickListener(this, 8);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback4 = new PositionClickListener(this, 4);

        // Force full update
        synchronized (this) {
            // Bit 2 is the only bit executeBindings() tests, so setting it makes the next pass attach every
            // click listener.
            mDirtyFlags = 2L;
        }
        // requestRebind() schedules executeBindings() instead of running it, so no click listener
        // is attached yet when the constructor returns. executePendingBindings() runs the pending
        // pass at once.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings() pass, and true again after each
     * invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock executeBindings() uses to clear the flags, so a long that is half written
            // is never seen.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flags to 2 rather than -1, because bit 2 is the only one executeBindings() reads.
     * The next pass re-attaches the same ten listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable id and always returns false. The click handler comes from viewModel,
     * which this class never assigns.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No field is observed, because the constructor passes 0 as the field count, so a change never
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them in one locked step. An invalidateAll() that lands during
     * binding therefore sets bit 2 again and gets its own pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bind click listeners if flag is set
        if ((dirtyFlags & 2L) != 0) {
            // Set click listeners
            this.middlePanel.setOnClickListener(mCallback5);
            // Listener numbers by view: middlePanel 5, iconPaste 8, iconSpeaker 4, iconClear 6,
            // iconSwap 9, iconFavorite 7, iconShare 10, iconHistory 1, resultPanel 2, rootLayout
            // 3. A case in onItemClick() runs for the view that carries its number.
            this.iconPaste.setOnClickListener(mCallback8);
            this.iconSpeaker.setOnClickListener(mCallback4);
            this.iconClear.setOnClickListener(mCallback6);
            this.iconSwap.setOnClickListener(mCallback9);
            this.iconFavorite.setOnClickListener(mCallback7);
            this.iconShare.setOnClickListener(mCallback10);
            this.iconHistory.setOnClickListener(mCallback1);
            this.resultPanel.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback3);
        }
    }

    /**
     * Every case reads viewModel, does nothing when it is null, and casts it to InputActivity, so
     * any other SelectableItem there throws ClassCastException. Each read of activity.binding
     * throws if that property was never initialized, and the throw null after it is never reached.
     */
    @Override
    public final void onItemClick(final int itemId, final View view) {
        switch (itemId) {
            // Stops any speech, flips isFocusHandled, rotates iconHistory and swaps the languages.
            // If a translation is on screen, it also trades the input and translated texts.
            case 1: { // iconHistory click
                final SelectableItem handler = viewModel;
                if (handler != null) {
                    final InputActivity activity = (InputActivity) handler;
                    if (activity.textToSpeech != null) {
                        activity.textToSpeech.stop();
                    }

                    TranslatorBinding binding;
                    // rotation() sets an absolute target. Once the icon rests at 180 or -180, each
                    // later tap animates a full 360 degrees to the other value.
                    if (activity.isFocusHandled) {
                        activity.isFocusHandled = false;
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.iconHistory.animate().rotation(-180.0f).start();
                    } else {
                        activity.isFocusHandled = true;
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.iconHistory.animate().rotation(180.0f).start();
                    }

                    // Runs before the text trade, so translatedLangCode is read for the iconShare
                    // check only after swapLanguages() has returned.
                    activity.swapLanguages();

                    if (activity.isTranslationShown) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both texts are trimmed and read before either is written, so neither
                        // write overwrites a value still needed. For example, input "hola " and
                        // translation "hello" become input "hello" and translation "hola".
                        String inputIText = StringsKt.trim((CharSequence) String.valueOf(binding.inputText.getText())).toString();
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String outputText = StringsKt.trim((CharSequence) binding.hintText.getText().toString()).toString();

                        activity.setInputText(outputText);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.hintText.setText(inputIText);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // iconShare shows only when the current translated language passes
                        // isLanguageDetectionSupported.
                        binding.iconShare.setVisibility((ExtensionsKt.isLanguageDetectionSupported(activity.translatedLangCode)) ? View.VISIBLE : View.GONE);
                    }
                }
                break;
            }

            case 2: { // resultPanel click
                final SelectableItem handler = viewModel;
                if (handler != null) {
                    final InputActivity activity = (InputActivity) handler;
                    // The launch happens only when canClickNow() returns true; otherwise the tap
                    // is dropped.
                    if (ExtensionsKt.canClickNow()) {
                        // Opens the language picker for the input side with the "all" argument.
                        // The result returns through activity.resultLauncher, and null means no
                        // launch options.
                        activity.resultLauncher.launch(ExtensionsKt.createLanguageSelectionIntent(
                                activity,
                                "input_language",
                                "all"
                        ), null);
                    }
                }
                break;
            }

            case 3: { // rootLayout click
                final SelectableItem handler = viewModel;
                if (handler != null) {
                    final InputActivity activity = (InputActivity) handler;
                    // Same as case 2, except that it asks the picker for "translation_language".
                    if (ExtensionsKt.canClickNow()) {
                        activity.resultLauncher.launch(ExtensionsKt.createLanguageSelectionIntent(
                                activity,
                                "translation_language",
                                "all"
                        ), null);
                    }
                }
                break;
            }

            case 4: { // iconSpeaker click
                final SelectableItem handler = viewModel;
                // Delegates to clearInput() without any canClickNow() gate.
                if (handler != null) {
                    ((InputActivity) handler).clearInput();
                }
                break;
            }

            case 5: { // middlePanel click
                final SelectableItem handler = viewModel;
                if (handler != null) {
                    final InputActivity activity = (InputActivity) handler;
                    if (ExtensionsKt.canClickNow()) {
                        TranslatorBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View loadingBar = binding.loadingBar;
                        Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.progressMain");
                        // Only VISIBLE counts as loading; INVISIBLE or GONE lets translateInput()
                        // run. A tap while the progress bar shows is therefore ignored instead of
                        // starting a second translation.
                        boolean isLoading = loadingBar.getVisibility() == View.VISIBLE;
                        if (!isLoading) {
                            activity.translateInput();
                        }
                    }
                }
                break;
            }

            case 6: { // iconClear click
                final SelectableItem handler = viewModel;
                if (handler != null) {
                    final InputActivity activity = (InputActivity) handler;
                    if (ExtensionsKt.canClickNow()) {
                        // startVoiceInput() runs only when canClickNow() allows the tap.
                        activity.startVoiceInput();
                    }
                }
                break;
            }

            case 7: { // iconFavorite click
                final SelectableItem handler = viewModel;
                if (handler != null) {
                    final InputActivity activity = (InputActivity) handler;
                    TranslatorBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The input is read and trimmed before the speech checks, so text made only of
                    // spaces counts as empty below.
                    String inputText = StringsKt.trim((CharSequence) String.valueOf(binding.inputText.getText())).toString();

                    // A tap while speech is playing only stops it. With no TextToSpeech object,
                    // the tap does nothing.
                    if (activity.textToSpeech != null) {
                        if (activity.textToSpeech.isSpeaking()) {
                            activity.textToSpeech.stop();
                            return;
                        }
                    } else {
                        return;
                    }

                    // Marks the input as the side being spoken and speaks it in inputLangCode.
                    // Empty input shows a timed toast instead.
                    if (!inputText.isEmpty()) {
                        activity.inputState = InputActivity.InputState.INPUT;
                        activity.speakText(inputText, activity.inputLangCode);
                    } else {
                        String message = activity.getString(R.string.message_enter_text_to_speak);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_enter_text_to_speak)");
                        ExtensionsKt.showTimedToast(activity, message);
                    }
                }
                break;
            }

            // Copies the hint text as it stands after the StringsKt.trim call.
            case 8: { // iconPaste click
                final SelectableItem handler = viewModel;
                if (handler != null) {
                    final InputActivity activity = (InputActivity) handler;
                    TranslatorBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String outputText = StringsKt.trim((CharSequence) binding.hintText.getText().toString()).toString();

                    activity.copyToClipboard(outputText);
                }
                break;
            }

            case 9: { // iconSwap click
                final SelectableItem handler = viewModel;
                if (handler != null) {
                    final InputActivity activity = (InputActivity) handler;
                    TranslatorBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Shares the trimmed translated text through ExtensionsKt.shareText().
                    String outputText = StringsKt.trim((CharSequence) binding.hintText.getText().toString()).toString();

                    ExtensionsKt.shareText(activity, outputText);
                }
                break;
            }

            case 10: { // iconShare click
                final SelectableItem handler = viewModel;
                if (handler != null) {
                    final InputActivity activity = (InputActivity) handler;
                    // Same stop-or-do-nothing check as case 7.
                    if (activity.textToSpeech != null) {
                        if (activity.textToSpeech.isSpeaking()) {
                            activity.textToSpeech.stop();
                            return;
                        }
                    } else {
                        return;
                    }

                    // Marks the translation as the side being spoken, then speaks the hint text as
                    // shown, untrimmed, in translatedLangCode.
                    activity.inputState = InputActivity.InputState.TRANSLATION;
                    TranslatorBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activity.speakText(binding.hintText.getText().toString(), activity.translatedLangCode);
                }
                break;
            }
        }
    }
}
