/*
 * Exercises the text translation screen under Robolectric. Before each test setUp starts the
 * translation server, saves English to Spanish as the language pair in default preferences and
 * marks the device online. Each test then opens InputActivity with an intent from
 * ExtensionsKt.createInputIntent for one input_type. Helpers share the common path: translate()
 * types text, taps the middle panel and waits for the loading bar to hide. result() checks that
 * the result panel is shown before reading its text, and click() idles before and after each tap
 * so the tap debounce and posted work settle. The tests cover voice and clip input, saving
 * history, interstitial pacing through "action_counter", speech, copy, share, swap, language
 * picking and back handling.
 */
package translate.all.language.translatorapp.ui.inputscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.language.dialog.TabTestSupport.idle;
import static app.language.dialog.TabTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.bitmap.ExtensionsKt;
import app.data.TranslationRepository;
import app.ui.binding.InputActivityBinding;
import kotlin.jvm.internal.Reflection;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.adsmanager.InterAdPair;
import translate.all.language.translatorapp.db.Translation;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;

/** Issue 6: the text translation screen, started with each input_type as the other screens start it. */
@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {
    /**
     * Set by open(); a test reads only the activity of its most recent open() call.
     */
    private InputActivity activity;
    /**
     * The activity's binding cast to the input screen's binding type, set alongside the activity
     * in open().
     */
    private InputActivityBinding b;

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    @Before
    public void setUp() throws Exception {
        // Started before any screen opens, so every translate request made during a test has a
        // server to answer it.
        translationserver.TranslationServer.start();
        // The screen reads the language pair from these keys when it opens, so labels show English
        // and Spanish and the recognizer and speech locales derive from "en" and "es".
        prefs().edit().putString("input_lang_name", "English").putString("input_lang_code", "en")
                .putString("input_lang_meaning", "English").putString("translated_lang_name", "Spanish")
                .putString("translated_lang_code", "es").putString("translated_lang_meaning", "Español").apply();
        // Tests start online; emptyOrOfflineInputIsRefusedWithAToast switches to offline partway
        // through.
        online(true);
    }

    /**
     * Capabilities without a transport make the active network read as offline. The capabilities
     * are replaced on every call, so online(false) after online(true) removes Wi-Fi.
     */
    private static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Builds the intent with the helper the home, camera and history screens use, and starts the screen. */
    private Intent intent(String inputType) {
        // The throwaway Activity is only a context for the shared helper, so each input_type gets
        // the same extras the real callers send.
        return ExtensionsKt.createInputIntent(Robolectric.buildActivity(Activity.class).get(), inputType);
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(InputActivity.class, intent).setup().get();
        b = (InputActivityBinding) activity.binding;
        // Idling after setup lets work posted at start finish, such as an automatic translation,
        // the recognizer launch or ad loading.
        idle();
    }

    private void click(View view) {
        // The first idle moves the clock past the debounce from any earlier tap; the second runs
        // what the tap posts.
        idle();
        view.performClick();
        idle();
    }

    private void translate(String text) {
        b.inputText.setText(text);
        click(b.middlePanel);
        // The loading bar also ends hidden when input is refused, so this helper works for blank
        // and offline input too; read the toast or result afterwards.
        waitUntil(() -> b.loadingBar.getVisibility() == View.GONE);
    }

    private String result() {
        // The result is shown inside the panel named emptyPanel, with its text in hintText, so a
        // hidden panel fails here and not on stale text.
        assertEquals(View.VISIBLE, b.emptyPanel.getVisibility());
        return b.hintText.getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static int icon(ImageView view) {
        // Returns the drawable's source resource id, so the speaker icon can be compared with
        // R.drawable constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void writeInputFocusesTheField() {
        open(intent("write_input"));
        assertTrue(b.inputText.hasFocus());
        assertTrue(b.inputText.isCursorVisible());
        // 9999 max lines lets typed text grow without a practical line limit.
        assertEquals(9999, b.inputText.getMaxLines());
        assertEquals("English", b.sourceLabel.getText().toString());
        assertEquals("Spanish", b.targetLabel.getText().toString());
    }

    @Test
    public void voiceInputRecognizesInTheInputLocaleAndTranslatesWhatComesBack() {
        open(intent("voice_input"));
        Intent recognizer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        // The recognizer locale "en-US" comes from the saved input code "en".
        assertEquals("en-US", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("Hello world")));
        // The spoken result is fed back through the activity's result path. The screen puts the
        // first match in the input and translates it without a tap.
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK, spoken);
        waitUntil(() -> b.emptyPanel.getVisibility() == View.VISIBLE);
        assertEquals("Hello world", b.inputText.getText().toString());
        assertEquals("Hola Mundo", result());
    }

    @Test
    public void clipInputFillsTheTextWithoutLineBreaksAndTranslatesIt() {
        // The clip text is translated on open, and the line break is removed, not turned into a
        // space: "Good\nmorning" becomes "Goodmorning".
        open(intent("clip_input").putExtra("data_clip", "Good\nmorning"));
        waitUntil(() -> b.emptyPanel.getVisibility() == View.VISIBLE);
        assertEquals("Goodmorning", b.inputText.getText().toString());
        assertFalse(result().isEmpty());
    }

    @Test
    public void dataPresentShowsTheSentPairWithoutTranslatingAgain() {
        open(intent("data_present").putExtra("inputWord", "Bonjour").putExtra("translatedWord", "Hello")
                .putExtra("input_lang_name", "French").putExtra("input_lang_code", "fr").putExtra("input_lang_meaning", "Français")
                .putExtra("translated_lang_name", "English").putExtra("translated_lang_code", "en")
                .putExtra("translated_lang_meaning", "English"));
        // The pair from the intent is shown as sent and written into preferences, and the hidden
        // loading bar shows no new translation was requested.
        assertEquals("Bonjour", b.inputText.getText().toString());
        assertEquals("Hello", result());
        assertEquals("French", b.sourceLabel.getText().toString());
        assertEquals("English", b.targetLabel.getText().toString());
        assertEquals("fr", prefs().getString("input_lang_code", null));
        assertEquals("en", prefs().getString("translated_lang_code", null));
        assertEquals(View.GONE, b.loadingBar.getVisibility());
    }

    @Test
    public void translationShowsAndIsSavedAsAHistoryRow() {
        open(intent("write_input"));
        // The same repository instance the screen writes through is fetched from Koin, so
        // observing it sees the saved row.
        TranslationRepository repository = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(TranslationRepository.class), null, null);
        List<List<Translation>> rows = new ArrayList<>();
        // Every emission is kept, so the newest list can be checked once the asynchronous insert
        // lands.
        repository.allTranslations.observeForever(rows::add);
        // Leading and trailing spaces are trimmed before translating and saving: "  Hello world "
        // is stored as "Hello world".
        translate("  Hello world ");
        assertEquals("Hola Mundo", result());
        waitUntil(() -> !rows.isEmpty() && !rows.get(rows.size() - 1).isEmpty());
        Translation row = rows.get(rows.size() - 1).get(0);
        assertEquals(Arrays.asList("Hello world", "Hola Mundo", "en", "es"),
                Arrays.asList(row.getInputWord(), row.getTranslation(), row.getCodeInput(), row.getCodeTranslated()));
        // One translation raises "action_counter" from 0 to 1.
        assertEquals(1, prefs().getInt("action_counter", 0));
    }

    /** Issue 23, find 8: a piece whose text holds the letters "null" is kept. */
    @Test
    public void aTranslationHoldingTheLettersNullIsShownWhole() {
        open(intent("write_input"));
        translate("Please nullify the contract");
        // The word "nullify" passes through untranslated and stays in the shown text.
        assertEquals("Complacer nullify el contrato", result());
    }

    @Test
    public void emptyOrOfflineInputIsRefusedWithAToast() {
        open(intent("write_input"));
        // Blank input is refused with the hint toast before any network check.
        translate("   ");
        assertEquals(context().getString(R.string.hint), toast());
        online(false);
        translate("Hello");
        assertEquals(context().getString(R.string.action_internet), toast());
        // Offline input is refused with the internet toast, and no result panel is shown.
        assertEquals(View.GONE, b.emptyPanel.getVisibility());
    }

    @Test
    public void everyThirdActionShowsTheLoadedInterstitialBeforeTheResult() {
        // With the counter at 2, the next translation is the third action, which shows the
        // interstitial first.
        prefs().edit().putInt("action_counter", 2).apply();
        open(intent("write_input"));
        assertTrue(activity.interAd.isLoaded());
        b.inputText.setText("Hello world");
        click(b.middlePanel);
        // The ad loading view appears while the result panel stays hidden until the ad step ends.
        waitUntil(() -> b.contentLoadingAd.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.emptyPanel.getVisibility());
        // Two seconds of looper time let the ad step finish; then the result shows and the counter
        // is reset to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> b.emptyPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.contentLoadingAd.getVisibility());
        assertEquals("Hola Mundo", result());
        assertEquals(0, prefs().getInt("action_counter", -1));
    }

    @Test
    public void anInterstitialThatIsNotLoadedDoesNotHoldBackTheResult() {
        prefs().edit().putInt("action_counter", 2).apply();
        open(intent("write_input"));
        // With the pair replaced by one holding null, the third action goes straight to the result
        // and the ad loading view never shows.
        activity.interAd = new InterAdPair(null);
        translate("Hello world");
        assertEquals("Hola Mundo", result());
        assertEquals(View.GONE, b.contentLoadingAd.getVisibility());
    }

    @Test
    public void typingShowsTheClearAndTranslateIconsAndThePasteChipPastesOneLine() {
        ((ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "Hello\nthere"));
        open(intent("write_input"));
        b.inputText.setText("abc");
        assertEquals(View.VISIBLE, b.ivCross.getVisibility());
        // Any typed text shows the clear and translate icons; emptying the field hides both and
        // shows the paste chip.
        assertEquals(View.VISIBLE, b.ivCopyInput.getVisibility());
        b.inputText.setText("");
        assertEquals(View.GONE, b.ivCross.getVisibility());
        assertEquals(View.GONE, b.ivCopyInput.getVisibility());
        assertEquals(View.VISIBLE, b.actionPaste.getVisibility());
        click(b.actionPaste);
        // Pasting drops the line break, "Hello\nthere" becoming "Hellothere", and the chip hides
        // once the field has text.
        assertEquals("Hellothere", b.inputText.getText().toString());
        assertEquals(View.GONE, b.actionPaste.getVisibility());
    }

    @Test
    public void speaksCopiesSharesSwapsAndClears() {
        open(intent("write_input"));
        translate("Hello world");
        // The init listener the activity registered is called with SUCCESS by hand, so the engine
        // reads as ready before the speak taps.
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(b.iconFavorite);
        // iconFavorite speaks the input text in the input locale, en-US.
        assertEquals("Hello world", shadowOf(activity.textToSpeech).getLastSpokenText());
        assertEquals(new Locale("en", "US"), shadowOf(activity.textToSpeech).getCurrentLanguage());
        UtteranceProgressListener engine = shadowOf(activity.textToSpeech).getUtteranceProgressListener();
        // The icon follows the utterance listener: start shows the stop icon and done restores the
        // speaker, both for the id "UniqueID".
        engine.onStart("UniqueID");
        assertEquals(R.drawable.ic_stop_speaker, icon(b.iconFavorite));
        engine.onDone("UniqueID");
        assertEquals(R.drawable.ic_speaker, icon(b.iconFavorite));
        click(b.iconShare);
        // iconShare speaks the result in the target locale, "es".
        assertEquals("Hola Mundo", shadowOf(activity.textToSpeech).getLastSpokenText());
        assertEquals(new Locale("es"), shadowOf(activity.textToSpeech).getCurrentLanguage());

        // iconPaste copies the result, shows the copied toast and sets "is_from_app".
        click(b.iconPaste);
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hola Mundo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context().getString(R.string.message_copied), toast());
        assertTrue(prefs().getBoolean("is_from_app", false));

        // iconSwap opens a chooser whose inner intent carries the result as EXTRA_TEXT.
        click(b.iconSwap);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Hola Mundo", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // iconHistory swaps both languages and both texts, and the saved input code follows to
        // "es".
        click(b.iconHistory);
        assertEquals("Spanish", b.sourceLabel.getText().toString());
        assertEquals("English", b.targetLabel.getText().toString());
        assertEquals("Hola Mundo", b.inputText.getText().toString());
        assertEquals("Hello world", b.hintText.getText().toString());
        assertEquals("es", prefs().getString("input_lang_code", null));

        // iconSpeaker clears the input and hides the result panel.
        click(b.iconSpeaker);
        assertEquals("", b.inputText.getText().toString());
        assertEquals(View.GONE, b.emptyPanel.getVisibility());
    }

    @Test
    public void eitherLanguageIsPickedThroughTheLanguagesScreen() {
        open(intent("write_input"));
        b.inputText.setText("Hello world");
        // Tapping rootLayout asks LanguagesActivity for the target language; the "type" extra
        // names which side is being picked.
        click(b.rootLayout);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LanguagesActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("translation_language", pick.getStringExtra("type"));
        Intent chosen = new Intent().putExtra("source", "translation_language").putExtra("language_name", "French")
                .putExtra("language_code", "fr").putExtra("language_meaning", "Français");
        // Returning French sets the target label and the saved target code. Any translation the
        // change starts is awaited before the next tap.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, chosen);
        assertEquals("French", b.targetLabel.getText().toString());
        assertEquals("fr", prefs().getString("translated_lang_code", null));
        waitUntil(() -> b.loadingBar.getVisibility() == View.GONE);

        click(b.resultPanel);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("input_language", pick.getStringExtra("type"));
        // The same result intent is reused with only "source" changed, so this time French is
        // offered for the input side.
        chosen.putExtra("source", "input_language");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, chosen);
        // French is already the other side, so picking it swaps the two sides.
        assertEquals("French", b.sourceLabel.getText().toString());
        assertEquals("English", b.targetLabel.getText().toString());
    }

    @Test
    public void backClearsTheTextBeforeItCloses() {
        open(intent("write_input"));
        b.inputText.setText("Hello");
        // With text present, back clears the field instead of closing; the back button then closes
        // the screen.
        activity.onBackPressed();
        assertEquals("", b.inputText.getText().toString());
        assertFalse(activity.isFinishing());
        click(b.backButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNativeAdShowsForUsersWhoAreNotPremium() {
        // Defaults leave "is_premium" unset, so the user is not premium and the bottom native ad
        // container is shown and filled.
        idle();
        open(intent("write_input"));
        assertEquals(View.VISIBLE, b.containerAdMainBottom.getVisibility());
        assertTrue(b.progressContainer.getChildCount() > 0);
    }
}
