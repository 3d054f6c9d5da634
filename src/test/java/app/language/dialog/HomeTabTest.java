/*
 * Robolectric tests for the Translate page of MainActivity and every way it opens another screen.
 * Tests first set the language-pair preferences, clipboard, granted permissions or network state.
 * They then start the activity on page 0, click views and inspect the next started intent,
 * permission requests, dialogs, toasts, icons and stored preferences. openTab fills the shared
 * activity and binding fields and must run before click, answerPermission or online. Permission
 * answers are fed back by hand through answerPermission, and child-screen results through
 * receiveResult, which is how the fragment's follow-up steps are reached.
 */
package app.language.dialog;

import static app.language.dialog.TabTestSupport.context;
import static app.language.dialog.TabTestSupport.fragment;
import static app.language.dialog.TabTestSupport.idle;
import static app.language.dialog.TabTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.HomeFragmentBindingBase;
import app.ui.binding.HomeFragmentBinding;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;
import translate.all.language.translatorapp.ui.main.MainActivity;

/** Issue 5: the Translate tab (page 0 of MainActivity) and its ways into the other screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Set by openTab; null until a test calls it.
     */
    private MainActivity activity;
    private HomeFragmentBindingBase binding;

    /**
     * The default shared preferences, the same store the fragment reads the language pair from and
     * writes picks and swaps to.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    /**
     * Writes all six pair keys, reusing each name as its "meaning". It must run before openTab so
     * the fragment shows this pair when it starts.
     */
    private static void languages(String inputName, String inputCode, String translatedName, String translatedCode) {
        prefs().edit().putString("input_lang_name", inputName).putString("input_lang_code", inputCode)
                .putString("input_lang_meaning", inputName).putString("translated_lang_name", translatedName)
                .putString("translated_lang_code", translatedCode).putString("translated_lang_meaning", translatedName).apply();
    }

    private void openTab() {
        activity = startMain(0);
        binding = fragment(activity, HomeFragment.class).binding;
    }

    /**
     * Idles before the click so pending UI work has settled, and after it so posted handlers run.
     * It then takes the next started intent off the shadow's queue, or null when the click started
     * nothing.
     */
    private Intent click(View view) {
        idle();
        view.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void grant(String permission) {
        shadowOf((Application) context()).grantPermissions(permission);
    }

    /** Answers the last permission request as the system would. */
    private void answerPermission(boolean granted) {
        // Answers only the first permission of the last request with a single result code. When
        // granting, the shadow application is granted first so later permission checks agree with
        // the delivered result.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (granted) grant(request.requestedPermissions[0]);
        // The result goes through the activity's onRequestPermissionsResult, the same entry point
        // the system would use.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    private void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object has no transport, which counts as offline. Adding Wi-Fi
        // makes it online, and it is attached to the active network the app queries.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static void assertPermissionRequest(Intent request) {
        // Under Robolectric, asking for a permission shows up as a started intent with this
        // action, so a click that requests a permission can be checked like any other navigation.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
    }

    private static int icon(ImageView view) {
        // Compares icons by the resource ID their drawable was created from rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void assertInput(Intent intent, String inputType) {
        assertEquals(InputActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(inputType, intent.getStringExtra("input_type"));
    }

    @Test
    public void showsThePairAndEnablesOnlyTheSupportedIcons() {
        // English to Kurdish: the users icon is disabled for this pair, while the mic follows the
        // input language, English, and stays enabled.
        languages("English", "en", "Kurdish", "ku");
        openTab();
        assertEquals("English", binding.tvInputLangName.getText().toString());
        assertEquals("Kurdish", binding.tvTranslate.getText().toString());
        assertEquals(R.drawable.ic_users_disabled, icon(binding.ivUsers));
        assertEquals(R.drawable.ic_mic_enabled, icon(binding.ivMic));
    }

    @Test
    public void swapTurnsTheIconAndSwapsTheSixPreferences() {
        // No languages() call here, so the pair is the app default. After the swap Spanish is the
        // input, which means the default was English to Spanish.
        openTab();
        click(binding.ivSwap);
        // The swap icon is rotated by 180 degrees, with a tolerance of 0.1.
        assertEquals(180f, binding.ivSwap.getRotation(), 0.1f);
        assertEquals("Spanish", binding.tvInputLangName.getText().toString());
        assertEquals("English", binding.tvTranslate.getText().toString());
        assertEquals("es", prefs().getString("input_lang_code", null));
        assertEquals("Español", prefs().getString("input_lang_meaning", null));
        assertEquals("en", prefs().getString("translated_lang_code", null));
        assertEquals("English", prefs().getString("translated_lang_name", null));
    }

    /**
     * Clicks a language side and expects LanguagesActivity with "type" set to that side. It then
     * returns RESULT_OK with that source and a name, code and meaning, and gives back the request
     * intent.
     */
    private Intent pick(View side, String source, String name, String code) {
        Intent request = click(side);
        assertEquals(LanguagesActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(source, request.getStringExtra("type"));
        Intent result = new Intent().putExtra("source", source).putExtra("language_name", name)
                .putExtra("language_code", code).putExtra("language_meaning", name);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        idle();
        return request;
    }

    @Test
    public void pickedLanguagesAreSavedAndPickingTheOtherSideSwaps() {
        openTab();
        pick(binding.layoutInputLang, "input_language", "French", "fr");
        assertEquals("French", binding.tvInputLangName.getText().toString());
        assertEquals("fr", prefs().getString("input_lang_code", null));

        // layoutTranslationLang is reached through the HomeFragmentBinding subclass, hence the
        // cast.
        pick(((HomeFragmentBinding) binding).layoutTranslationLang, "translation_language", "German", "de");
        assertEquals("German", binding.tvTranslate.getText().toString());
        assertEquals("de", prefs().getString("translated_lang_code", null));

        // With French to German, picking German as input takes the other side's language, so the
        // sides swap and become German to French, including the stored translated code "fr".
        pick(binding.layoutInputLang, "input_language", "German", "de");
        assertEquals("German", binding.tvInputLangName.getText().toString());
        assertEquals("French", binding.tvTranslate.getText().toString());
        assertEquals("fr", prefs().getString("translated_lang_code", null));
    }

    @Test
    public void writeOpensTheInputScreen() {
        openTab();
        assertInput(click(binding.layoutWriteInput), "write_input");
    }

    @Test
    public void pasteShowsWithClipboardTextAndOpensTheInputScreenWithIt() {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before openTab because the fragment reads the clipboard when the page
        // starts. The text goes to InputActivity as "data_clip".
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "hola"));
        openTab();
        assertEquals(View.VISIBLE, binding.layoutAction.getVisibility());
        Intent input = click(binding.layoutAction);
        assertInput(input, "clip_input");
        assertEquals("hola", input.getStringExtra("data_clip"));
    }

    @Test
    public void emptyClipboardHidesPasteAndToasts() {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", ""));
        openTab();
        assertEquals(View.GONE, binding.layoutAction.getVisibility());
        // performClick still fires on a GONE view, so this reaches the click handler, which must
        // toast instead of opening an empty input screen.
        click(binding.layoutAction);
        assertEquals(context().getString(R.string.msg_copy_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speakAsksForTheMicrophoneThenOpensVoiceInput() {
        openTab();
        assertPermissionRequest(click(binding.layoutSpeak));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Granting makes the fragment go on to voice input without a second click.
        answerPermission(true);
        assertInput(shadowOf(activity).getNextStartedActivity(), "voice_input");
    }

    @Test
    public void speakWithALanguageWithoutSpeechInputToasts() {
        // With Kurdish as input the mic icon is disabled, nothing starts, and the toast is the
        // message, a space and the input language name.
        languages("Kurdish", "ku", "English", "en");
        openTab();
        assertEquals(R.drawable.ic_mic_disabled, icon(binding.ivMic));
        assertNull(click(binding.layoutSpeak));
        assertEquals(context().getString(R.string.message_speech_input_not) + " Kurdish", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionOpensSettingsAndTheJobGoesOnWhenGrantedThere() {
        openTab();
        click(binding.layoutSpeak);
        // Denying shows the permission dialog, whose tv_delete_record button opens the app-details
        // settings for this package and sets "isOutside".
        answerPermission(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Intent settings = click(dialog.findViewById(R.id.tv_delete_record));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + context().getPackageName(), settings.getData().toString());
        assertTrue(prefs().getBoolean("isOutside", false));
        assertFalse(dialog.isShowing());

        grant(Manifest.permission.RECORD_AUDIO);
        // Settings returns RESULT_CANCELED, so the fragment must check the permission again rather
        // than the result code before going on with the voice input it was asked for.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertInput(shadowOf(activity).getNextStartedActivity(), "voice_input");
    }

    /** Issue 24, find 4: back from settings, the camera permission alone opens the camera. */
    @Test
    public void refusedCameraOpensWhenGrantedInSettings() {
        openTab();
        click(binding.layoutCamera);
        answerPermission(false);
        Intent settings = click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_record));
        // Only the camera permission is granted here, and that alone must be enough for the camera
        // to open on return.
        grant(Manifest.permission.CAMERA);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelClosesThePermissionDialog() {
        openTab();
        click(binding.layoutCamera);
        answerPermission(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Issue 23, find 2: the layout size goes to the dialog's own window.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        // The cancel button starts nothing and just dismisses the dialog.
        assertNull(click(dialog.findViewById(R.id.tv_delete_record_cancel)));
        assertFalse(dialog.isShowing());
    }

    /**
     * Fills the eight pair extras. It serves both as the result a child screen returns and as the
     * expected extras of the input screen.
     */
    private static Intent pair(Intent intent) {
        return intent.putExtra("inputWord", "hello").putExtra("input_lang_name", "English").putExtra("input_lang_code", "en")
                .putExtra("input_lang_meaning", "English").putExtra("translatedWord", "hola")
                .putExtra("translated_lang_name", "Spanish").putExtra("translated_lang_code", "es")
                .putExtra("translated_lang_meaning", "Español");
    }

    private static void assertDataPresent(Intent input) {
        assertInput(input, "data_present");
        Intent expected = pair(new Intent());
        // Each extra is checked with its key as the failure message, so a mismatch names the
        // missing or wrong extra.
        for (String key : expected.getExtras().keySet()) {
            assertEquals(key, expected.getStringExtra(key), input.getStringExtra(key));
        }
    }

    @Test
    public void conversationOpensOnlineAndItsResultOpensTheInputScreen() {
        // The permission is granted before the page starts and the network is set online, so the
        // click goes straight to ConversationActivity with no permission request.
        grant(Manifest.permission.RECORD_AUDIO);
        openTab();
        online(true);
        Intent conversation = click(binding.layoutConversation);
        assertEquals(ConversationActivity.class.getName(), conversation.getComponent().getClassName());
        // A RESULT_OK carrying a pair from the conversation screen must open InputActivity with
        // "data_present" and every pair extra passed on.
        shadowOf(activity).receiveResult(conversation, Activity.RESULT_OK, pair(new Intent()));
        idle();
        assertDataPresent(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void conversationOfflineToasts() {
        openTab();
        // Offline, the conversation click starts nothing and only toasts.
        online(false);
        assertNull(click(binding.layoutConversation));
        assertEquals(context().getString(R.string.message_conversation_not_offline), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraAsksForPermissionShowsTheLoadedAdThenOpensAndItsResultOpensTheInputScreen() {
        openTab();
        // A loaded camera interstitial is present before the click. After the camera opens the
        // field is null, so the ad is used up by that launch.
        assertNotNull(fragment(activity, HomeFragment.class).cameraInterAd);
        assertPermissionRequest(click(binding.layoutCamera));
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answerPermission(true);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertNull(fragment(activity, HomeFragment.class).cameraInterAd);

        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, pair(new Intent()));
        idle();
        assertDataPresent(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bottomNativeAdShowsForUsersWhoAreNotPremium() {
        // The default test state counts as not premium, so the bottom container is visible and
        // holds exactly one child ad view.
        openTab();
        assertEquals(View.VISIBLE, binding.containerAdMainBottom.getVisibility());
        assertEquals(1, binding.frameBottom.getChildCount());
    }
}
