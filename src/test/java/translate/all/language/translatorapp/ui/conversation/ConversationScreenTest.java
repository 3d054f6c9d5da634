/*
 * Drives the two-sided conversation screen through taps, typed text, speech results and permission
 * answers. It opens the screen with the exact intent the home tab sends. setUp starts the
 * translation server and grants the microphone, and pair writes the top and bottom languages into
 * preferences before open reads them. The helpers idle the main looper around each action and wait
 * on the opposite half's progress bar, because translation runs off the main thread. Each test
 * then checks views, spoken text, the clipboard, toasts or the activities the screen starts.
 */
package translate.all.language.translatorapp.ui.conversation;

import static app.language.dialog.TabTestSupport.context;
import static app.language.dialog.TabTestSupport.fragment;
import static app.language.dialog.TabTestSupport.idle;
import static app.language.dialog.TabTestSupport.startMain;
import static app.language.dialog.TabTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.language.dialog.HomeFragment;
import app.ui.binding.ConversationBinding;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.full.FullScreenActivity;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;
import translate.all.language.translatorapp.ui.main.MainActivity;

/** Issue 10: the conversation screen, opened as the home tab opens it; translation through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConversationScreenTest {
    /**
     * Set by open, so every helper that uses it must run after open.
     */
    private ConversationActivity activity;
    private ConversationBinding b;

    @Before
    public void setUp() throws Exception {
        translationserver.TranslationServer.start();
        // The permission is granted on the application, so the screen's microphone checks pass
        // until a test denies it.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    private static void pair(String topName, String topCode, String bottomName, String bottomCode) {
        // Only names and codes are written, not the meaning keys. The top half takes the input
        // language and the bottom half the translated one.
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putString("input_lang_name", topName).putString("input_lang_code", topCode)
                .putString("translated_lang_name", bottomName).putString("translated_lang_code", bottomCode).apply();
    }

    /** Taps the home tab's conversation button (online) and starts the screen with the intent it sends. */
    private void open() {
        MainActivity main = startMain(0);
        // The network becomes Wi-Fi before the tap, so the home tab finds the device online when
        // it handles the click.
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        fragment(main, HomeFragment.class).binding.layoutConversation.performClick();
        idle();
        // The home tab's intent is the next started activity. It is checked to target the
        // conversation screen and then used unchanged to build it, so any extras it carries reach
        // the screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        b = activity.binding;
    }

    private Intent click(View view) {
        // Idling before the click lets pending posted work run, and idling after lets its effects
        // show. getNextStartedActivity returns null when the click started nothing, which the copy
        // test relies on.
        idle();
        view.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void type(EditText input, String text) {
        input.setText(text);
        // IME_ACTION_DONE submits the text the way the keyboard's Done key would.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The translation appears on the other half, so the progress bar watched is that half's:
        // top input with bottom progress, and the reverse.
        View progress = input == b.etInputTop ? b.progressBottom : b.progressTop;
        // A toast also ends the wait, to cover a failed translation. Any toast already shown
        // earlier in the same test ends it at once too.
        waitUntil(() -> progress.getVisibility() == View.GONE || ShadowToast.getTextOfLatestToast() != null);
    }

    private String text(View view) {
        // Reading a hidden view fails the test, so each read also checks that the half shows it.
        assertEquals(View.VISIBLE, view.getVisibility());
        return ((TextView) view).getText().toString();
    }

    private String spoken() {
        // The shadow of the screen's TextToSpeech records the last text passed to speak.
        return shadowOf(activity.textToSpeech).getLastSpokenText();
    }

    private void tap(View view) {
        // Down and up at the same point (5, 5) and the same time make a tap with no movement. The
        // swipe test moves the up event to x = 200 instead.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void opensFromTheHomeTabWithThePairFromPreferences() {
        pair("English", "en", "Spanish", "es");
        open();
        assertEquals("English", text(b.tvLanguageTop));
        assertEquals("Spanish", text(b.tvLanguageBottom));
        assertEquals("en", activity.topLanguage);
        assertEquals("es", activity.bottomLanguage);
    }

    @Test
    public void typingOnEitherHalfShowsAndSpeaksTheTranslationOnTheOther() {
        pair("English", "en", "Spanish", "es");
        open();
        // The surrounding spaces are there on purpose: the shown source is expected trimmed.
        type(b.etInputTop, "  Hello world ");
        assertEquals("Hello world", text(b.tvWordTop));
        String spanish = text(b.tvWordBottom);
        assertTrue(spanish, spanish.startsWith("Hola"));
        assertEquals(context().getColor(R.color.color_conversation_translation), b.tvWordBottom.getCurrentTextColor());
        // The translation is spoken as soon as it arrives, with no tap needed.
        assertEquals(spanish, spoken());
        for (View shown : new View[]{b.ivCrossTop, b.ivArrowBottom, b.ivSpeakerBottom, b.layoutAreaActionsBottom}) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        assertEquals(View.GONE, b.etInputTop.getVisibility());
        assertEquals(View.GONE, b.progressBottom.getVisibility());

        type(b.etInputBottom, "Buenos días");
        String english = text(b.tvWordTop);
        assertTrue(english, english.toLowerCase().contains("good"));
        assertEquals(View.VISIBLE, b.ivArrowTop.getVisibility());
        assertEquals(View.VISIBLE, b.ivCrossBottom.getVisibility());
    }

    @Test
    public void aFailedTranslationShowsTheNetworkError() {
        // With German as the target, the test expects the network error toast and hasResult left
        // false.
        pair("English", "en", "German", "de");
        open();
        type(b.etInputTop, "Hello");
        assertEquals(context().getString(R.string.stt_error_network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.hasResult);
    }

    private Intent speech(View mic, String language) {
        click(mic);
        // Robolectric records intents started for a result apart from plain ones, so the speech
        // request is read here and not from click's return value.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals(language, request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        return request.intent;
    }

    @Test
    public void speakingOnEitherHalfRecognisesItsLanguageAndTranslatesTheResult() {
        pair("English", "en", "Spanish", "es");
        open();
        // The bottom microphone is tried only to check its language. Its request is never
        // answered.
        speech(b.ivMicBottom, "es");
        Intent request = speech(b.ivMicTop, "en");
        // The recognizer answers with a list of candidates under EXTRA_RESULTS. Here the list
        // holds only "Good morning".
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Good morning")));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        waitUntil(() -> b.progressBottom.getVisibility() == View.GONE);
        assertEquals("Good morning", text(b.tvWordTop));
        assertTrue(text(b.tvWordBottom).startsWith("Buen"));
    }

    @Test
    public void refusedPermissionLeadsToSettingsAndRecognitionStartsWhenGrantedThere() {
        // No pair is set, so the halves use whatever languages the preferences already hold.
        open();
        // The permission is denied after open, so the microphone click has to ask for it.
        shadowOf((Application) context()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        click(b.ivMicTop);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The answer is delivered directly with the recorded request code and permissions, as a
        // refusal.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(activity.permissionDialog.isShowing());
        // Clicking tv_delete_record in the dialog opens the app's details settings and closes the
        // dialog.
        Intent settings = click(activity.permissionDialog.findViewById(R.id.tv_delete_record));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertFalse(activity.permissionDialog.isShowing());
        shadowOf((Application) context()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Returning from settings with the permission now granted starts recognition as a plain
        // activity, not for a result.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aResultCanBeSpokenSharedOpenedFullScreenAndCleared() {
        pair("English", "en", "Spanish", "es");
        open();
        type(b.etInputTop, "Hello world");
        String spanish = text(b.tvWordBottom);
        // A tap on the top result speaks its source text, not its translation.
        tap(b.tvWordTop);
        assertEquals("Hello world", spoken());
        click(b.ivSpeakerBottom);
        assertEquals(spanish, spoken());
        click(b.ivSpeakerTop);
        assertEquals("Hello world", spoken());
        Intent share = click(b.ivShareTop);
        // Share starts a chooser, and the sent text sits on the intent wrapped in its
        // EXTRA_INTENT.
        assertEquals("Hello world", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        Intent full = click(b.ivFullScreenBottom);
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(spanish, full.getStringExtra("full_screen_text"));
        // Clearing the top half hides its result and actions, shows its input again and resets
        // speakerSide to NONE.
        click(b.ivCrossTop);
        assertEquals(View.GONE, b.tvWordTop.getVisibility());
        assertEquals(View.VISIBLE, b.etInputTop.getVisibility());
        assertEquals(View.GONE, b.layoutAreaActionsTop.getVisibility());
        assertEquals(ConversationActivity.SpeakerSide.NONE, activity.speakerSide);
    }

    /** Issue 24, find 7: a straight swipe across a result is no tap; a tap speaks it. */
    @Test
    public void aStraightSwipeAcrossTheBottomResultSpeaksNothing() {
        pair("English", "en", "Spanish", "es");
        open();
        type(b.etInputBottom, "Buenos días");
        // Right after typing, the last spoken text is the English translation, and the swipe must
        // leave it unchanged.
        String english = spoken();
        b.tvWordBottom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The finger lifts 195 pixels to the right of where it went down.
        b.tvWordBottom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 5, 0));
        assertEquals(english, spoken());
        tap(b.tvWordBottom);
        assertEquals("Buenos días", spoken());
    }

    /** Issue 18. */
    @Test
    public void eachCopyIconPutsItsHalfOnTheClipboard() {
        pair("English", "en", "Spanish", "es");
        open();
        type(b.etInputTop, "Hello world");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying starts no activity, so click returns null.
        assertEquals(null, click(b.ivCopyTop));
        assertEquals("Hello world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context().getString(R.string.message_copied), ShadowToast.getTextOfLatestToast());
        assertEquals(null, click(b.ivCopyBottom));
        assertEquals(text(b.tvWordBottom), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void editingAHalfAfterAResultPutsItsSourceBackInItsInput() {
        pair("English", "en", "Spanish", "es");
        open();
        type(b.etInputTop, "Hello world");
        // Tapping the result's container hides it and puts the source back into the focused input.
        click(b.layoutContainerTop);
        assertEquals("Hello world", text(b.etInputTop));
        assertTrue(b.etInputTop.hasFocus());
        assertEquals(View.GONE, b.tvWordTop.getVisibility());
        assertEquals(View.GONE, b.layoutContainerTop.getVisibility());
        type(b.etInputTop, "Good morning");
        assertTrue(text(b.tvWordBottom).startsWith("Buen"));
    }

    @Test
    public void pickingALanguageForEitherHalfSavesItInThePair() {
        open();
        for (View label : new View[]{b.tvLanguageTop, b.tvLanguageBottom}) {
            // The top label sets the source to French and the bottom label sets the target to
            // German.
            boolean top = label == b.tvLanguageTop;
            click(label);
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(LanguagesActivity.class.getName(), request.intent.getComponent().getClassName());
            assertEquals(10, request.requestCode);
            assertEquals("mic", request.intent.getStringExtra("selection_type"));
            // The reply echoes the request's "type" extra back as "source", which tells the screen
            // which half the pick is for.
            Intent result = new Intent().putExtra("source", request.intent.getStringExtra("type"))
                    .putExtra("language_name", top ? "French" : "German").putExtra("language_code", top ? "fr" : "de")
                    .putExtra("language_meaning", top ? "Français" : "Deutsch");
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        }
        assertEquals("French", text(b.tvLanguageTop));
        assertEquals("de", activity.bottomLanguage);
        // The picks are stored under the same keys pair writes: input for the top half and
        // translated for the bottom.
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(context()).getString("input_lang_code", null));
        assertEquals("Deutsch", PreferenceManager.getDefaultSharedPreferences(context()).getString("translated_lang_meaning", null));
    }

    @Test
    public void backLeavesTheScreen() {
        open();
        click(b.ivBack);
        assertTrue(activity.isFinishing());
    }
}
