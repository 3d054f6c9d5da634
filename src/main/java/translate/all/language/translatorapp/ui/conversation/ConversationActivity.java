/*
 * Runs a two-way conversation screen. Each half's mic, keyboard and word view feed text into
 * translate. translate picks the source and target languages from speakerSide and hands the
 * request to the view model's repository, together with a network-error handler and a result
 * handler. speakerSide is the state every path shares: translateBottomText forces RIGHT,
 * onSpeechButtonClicked flips it, and startSpeechRecognition reads it. Voice input goes from the
 * permission check, to a RecognizerIntent in the speaking half's language, to translate of the
 * first hypothesis. Language codes come from stored settings and are reloaded whenever the picker
 * returns with request 10.
 */
package translate.all.language.translatorapp.ui.conversation;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;

import org.koin.core.context.GlobalContext;

import java.util.ArrayList;
import java.util.Locale;

import app.bitmap.ExtensionsKt;
import app.ui.binding.ConversationBinding;
import kotlin.jvm.internal.Reflection;
import translate.all.language.translatorapp.BaseActivity;
import translate.all.language.translatorapp.R;
import ui.conversation.listeners.*;

/**
 * Two people share the phone: the top half speaks or types in topLanguage (side LEFT), the bottom
 * half in bottomLanguage (side RIGHT). A half's text is translated into the other half's language,
 * shown on the other half and spoken aloud where that language supports it.
 */
public final class ConversationActivity extends BaseActivity {

    /** The half whose text is being translated: LEFT is the top, RIGHT the bottom. */
    public enum SpeakerSide { NONE, LEFT, RIGHT }

    /**
     * Assigned in onCreate before any listener is attached; the listener classes read this field
     * directly.
     */
    public ConversationBinding binding;
    /**
     * Resolved in onCreate before loadLanguages, which reads settings through it; translate also
     * reaches the repository through it.
     */
    public ConversationViewModel viewModel;
    /**
     * Created with an empty init callback, so the init status is never checked before speak is
     * called; it is shut down in onDestroy.
     */
    public TextToSpeech textToSpeech;
    /**
     * These are language codes, not display names, and stay empty until loadLanguages reads them;
     * topLanguage belongs to the top half and bottomLanguage to the bottom.
     */
    public String topLanguage = "";
    public String bottomLanguage = "";
    /**
     * translate and startSpeechRecognition test only for LEFT, so NONE behaves exactly like RIGHT
     * in both.
     */
    public SpeakerSide speakerSide = SpeakerSide.NONE;
    public boolean hasResult;
    public int downX;
    public int downY;
    /**
     * Built once in onCreate; its cancel button is wired there, while its settings button gets a
     * fresh listener on each showPermissionDialog call.
     */
    public Dialog permissionDialog;

    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RecordPermissionListener(this));
    /**
     * Its Boolean result goes to PermissionResultListener, which starts recognition when
     * permission is granted or shows permissionDialog when it is denied.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultListener(this));
    /** The first recognised phrase is translated from the speaking half. */
    public final ActivityResultLauncher<Intent> voiceLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled recogniser or missing data ends here silently: nothing is translated
                // and speakerSide stays as it was.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    ArrayList<String> results = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (results != null && !results.isEmpty()) {
                        // Only the top-ranked hypothesis is translated; the rest of the list is
                        // ignored.
                        translate(results.get(0));
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Looked up in the global Koin container with no qualifier or parameters, so Koin must
        // already be started when this activity is created.
        viewModel = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(ConversationViewModel.class), null, null);
        // Must come after inflation and the view model lookup, because loadLanguages writes to the
        // binding and reads through viewModel.
        loadLanguages();
        textToSpeech = new TextToSpeech(this, status -> { });
        permissionDialog = ExtensionsKt.createCustomDialog(this, R.layout.dialog_permission, R.style.customDialog);
        permissionDialog.findViewById(R.id.tv_delete_record_cancel).setOnClickListener(new DismissDialogClickListener(this));
        binding.ivBack.setOnClickListener(new BackPressClickListener(this));
        binding.tvLanguageTop.setOnClickListener(new TopLanguageClickListener(this));
        binding.tvLanguageBottom.setOnClickListener(new BottomLanguageClickListener(this));
        binding.ivMicTop.setOnClickListener(new LeftModeClickListener(this));
        binding.ivMicBottom.setOnClickListener(new RightModeClickListener(this));
        binding.etInputTop.addTextChangedListener(new TopInputWatcher(this));
        binding.etInputBottom.addTextChangedListener(new BottomInputWatcher(this));
        binding.etInputTop.setOnEditorActionListener(new SendOnEditorActionListener(this));
        binding.etInputBottom.setOnEditorActionListener(new EditorActionListener(this));
        binding.tvWordTop.setOnTouchListener(new SpeakOnTouchListener(this));
        binding.tvWordBottom.setOnTouchListener(new ConversationTouchListener(this));
        binding.layoutContainerTop.setOnClickListener(new TopSendClickListener(this));
        binding.layoutContainerBottom.setOnClickListener(new SpeakSendClickListener(this));
        binding.ivArrowTop.setOnClickListener(new SpeechToggleClickListener(this));
        binding.ivArrowBottom.setOnClickListener(new StartSpeechClickListener(this));
        binding.ivCrossTop.setOnClickListener(new ResetClickListener(this));
        binding.ivCrossBottom.setOnClickListener(new ResetConversationClickListener(this));
        binding.ivSpeakerTop.setOnClickListener(new SpeakTopClickListener(this));
        binding.ivSpeakerBottom.setOnClickListener(new SpeakBottomClickListener(this));
        binding.ivCopyTop.setOnClickListener(new CopyTopClickListener(this));
        binding.ivShareTop.setOnClickListener(new ShareTopClickListener(this));
        binding.ivCopyBottom.setOnClickListener(new CopyBottomClickListener(this));
        binding.ivFullScreenBottom.setOnClickListener(new FullScreenBottomClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine is stopped before shutdown so any utterance in progress ends; after shutdown
        // it cannot be used again.
        textToSpeech.stop();
        textToSpeech.shutdown();
    }

    /** The language pair is the one the home tab uses, kept in the repository's preferences. */
    public void loadLanguages() {
        // The codes feed translate and startSpeechRecognition; the names read below are only put
        // on the two labels.
        topLanguage = viewModel.readSetting(this, "input_lang_code");
        bottomLanguage = viewModel.readSetting(this, "translated_lang_code");
        binding.tvLanguageTop.setText(viewModel.readSetting(this, "input_lang_name"));
        binding.tvLanguageBottom.setText(viewModel.readSetting(this, "translated_lang_name"));
    }

    /** A language picked for a half (request 10) is saved for its side of the pair. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 with RESULT_OK and data is handled; a cancelled pick or any other
        // request code changes nothing.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            // Any source other than "input_language", including a missing one, is saved for the
            // bottom side. For example, source "translation_language" gives the keys
            // translated_lang_name, translated_lang_code and translated_lang_meaning.
            String side = "input_language".equals(data.getStringExtra("source")) ? "input_lang_" : "translated_lang_";
            viewModel.saveSetting(this, side + "name", data.getStringExtra("language_name"));
            viewModel.saveSetting(this, side + "code", data.getStringExtra("language_code"));
            viewModel.saveSetting(this, side + "meaning", data.getStringExtra("language_meaning"));
            // Reloading refreshes both the labels and the codes that translate will use next.
            loadLanguages();
        }
    }

    public ConversationBinding getBinding() {
        return binding;
    }

    /** Shows the text on the speaking half and translates it into the other half's language. */
    public void translate(String text) {
        // Anything but LEFT, including NONE, is handled as the bottom half.
        boolean top = speakerSide == SpeakerSide.LEFT;
        TextView word = top ? binding.tvWordTop : binding.tvWordBottom;
        word.setText(text);
        word.setTextColor(getResources().getColor(R.color.color_conversation_text));
        ExtensionsKt.showView(word);
        // The text replaces the speaking half's input field, and the progress bar appears on the
        // opposite half, where the translation will land.
        ExtensionsKt.hideView(top ? binding.etInputTop : binding.etInputBottom);
        ExtensionsKt.showView(top ? binding.progressBottom : binding.progressTop);
        // Source and target swap with the side. LEFT translates topLanguage into bottomLanguage,
        // and any other side does the reverse. With top "en" and bottom "fr", LEFT sends en to fr.
        viewModel.repository.translate(text, top ? topLanguage : bottomLanguage, top ? bottomLanguage : topLanguage,
                new NetworkErrorHandler(this), new TranslationResultHandler(this, text));
    }

    public void translateBottomText(String text) {
        // The side stays RIGHT after this call, so later voice input also uses the bottom half
        // until something changes speakerSide.
        speakerSide = SpeakerSide.RIGHT;
        translate(text);
    }

    public void speak(String language, String text) {
        if (textToSpeech != null) {
            // The stored code is used as a bare Locale language; the return value of setLanguage
            // is not checked.
            textToSpeech.setLanguage(new Locale(language));
            // QUEUE_FLUSH drops anything still being spoken, so each new utterance cuts off the
            // previous one.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UniqueID");
        }
    }

    public void resetWord(TextView word) {
        // Clearing the shown word and hiding it, together with resetInput showing the field again,
        // undo the swap that translate makes.
        word.setText("");
        ExtensionsKt.hideView(word);
    }

    public void resetInput(AppCompatEditText input) {
        input.setText("");
        ExtensionsKt.showView(input);
    }

    public void focusInput(AppCompatEditText input) {
        ExtensionsKt.showView(input);
        // Focus is requested from a posted runnable, so it runs after the visibility change above
        // has been processed.
        input.post(new FocusInputRunnable(input));
    }

    public void shareWord(String word) {
        ExtensionsKt.shareText(this, word);
    }

    /** Puts the word on the clipboard and shows the "copied" toast. */
    public void copyWord(String word) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("conversation_copy", word));
        ExtensionsKt.showTimedToast(this, getString(R.string.message_copied));
    }

    /** The side was set by the caller; without RECORD_AUDIO the permission is asked first. */
    public void startVoiceInput() {
        // With RECORD_AUDIO already granted, recognition starts at once; otherwise the flow
        // continues in PermissionResultListener once the request answers.
        if (ExtensionsKt.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            startSpeechRecognition();
        } else {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
        }
    }

    /** The half showing a translation answers: the side turns over and that half listens. */
    public void onSpeechButtonClicked() {
        // NONE also becomes LEFT here, since only LEFT flips to RIGHT.
        speakerSide = speakerSide == SpeakerSide.LEFT ? SpeakerSide.RIGHT : SpeakerSide.LEFT;
        startVoiceInput();
    }

    /** Recognises speech in the speaking half's language. */
    public void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The extra is the stored code for the speaking half; NONE falls through to
        // bottomLanguage.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speakerSide == SpeakerSide.LEFT ? topLanguage : bottomLanguage);
        voiceLauncher.launch(intent);
    }

    /** Its settings button opens this app's details screen; back from there, the permission is checked again. */
    public void showPermissionDialog(Activity activity) {
        // The listener is replaced on every call so that it holds the activity passed in this
        // time.
        permissionDialog.findViewById(R.id.tv_delete_record).setOnClickListener(new SettingsPermissionClickListener(activity, this));
        permissionDialog.show();
    }
}
