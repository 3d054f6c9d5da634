/*
 * Robolectric tests for the Settings page of MainActivity. Each test starts the activity on page
 * 3, clicks a settings row and checks the intent it starts, the dialogs it shows, the preferences
 * it writes or the restart into a new app language. The activity field is set by openTab and read
 * by click. Rows that leave the app set the shared "isOutside" flag, which outside() reads; tests
 * reset it between actions so each check proves only its own row set it.
 */
package app.language.dialog;

import static app.language.dialog.TabTestSupport.context;
import static app.language.dialog.TabTestSupport.fragment;
import static app.language.dialog.TabTestSupport.idle;
import static app.language.dialog.TabTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.viewpager.widget.ViewPager;

import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.bitmap.PreferencesHelper;
import app.bitmap.UiCallbacks;
import app.ui.binding.SettingsBindingBase;
import translate.all.language.translatorapp.AllTranslationApp;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.history.HistoryActivity;
import translate.all.language.translatorapp.ui.inapp.InAppActivity;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;
import translate.all.language.translatorapp.ui.main.MainActivity;

/** Issue 9 from the Settings tab (page 3 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private MainActivity activity;

    /**
     * Starts on page 3, stores the activity for click, and returns the Settings fragment's
     * binding.
     */
    private SettingsBindingBase openTab() {
        activity = startMain(3);
        return fragment(activity, SettingsFragment.class).binding;
    }

    /**
     * Idles before and after the click so posted handlers have run, then takes the next started
     * intent off the queue, or null if none started.
     */
    private Intent click(View row) {
        idle();
        row.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean outside() {
        // Read through the PreferencesHelper singleton's prefs, defaulting to false when the flag
        // was never written.
        return PreferencesHelper.getInstance(context()).prefs.getBoolean("isOutside", false);
    }

    @Test
    public void showsTheAppLanguageAndThePremiumHeaderOpensTheSubscriptionScreen() {
        SettingsBindingBase binding = openTab();
        // The default app language shows as "English". The premium header is visible for a
        // non-premium user and opens the subscription screen.
        assertEquals("English", binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, binding.layoutHeader.getVisibility());
        assertEquals(InAppActivity.class.getName(), click(binding.layoutHeader).getComponent().getClassName());

        // Invoking the shared premium callback with true must hide the header at once, with no
        // restart.
        UiCallbacks.onPremiumStatusChanged.invoke(true);
        assertEquals(View.GONE, binding.layoutHeader.getVisibility());
    }

    @Test
    public void languagePickIsSavedAndMainRestartsInThatLanguage() {
        SettingsBindingBase binding = openTab();
        click(binding.layoutMessage);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The language dialog lists 23 entries with index 0, English, checked by default.
        assertEquals(23, dialog.getListView().getAdapter().getCount());
        assertEquals(0, dialog.getListView().getCheckedItemPosition());

        shadowOf(dialog).clickOnItem(22); // Español
        assertFalse(dialog.isShowing());
        // The pick is stored twice: its list index under "dl_language" and its code "es" under
        // "language_key" in the locale manager's prefs.
        assertEquals(22, PreferencesHelper.getInstance(context()).prefs.getInt("dl_language", -1));
        assertEquals("es", AllTranslationApp.localeManager.prefs.getString("language_key", null));
        // MainActivity is started again with "from" set to "language", and the current one
        // finishes so only the relaunched screen stays.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("language", restart.getStringExtra("from"));
        assertTrue(activity.isFinishing());

        // Building an activity from the restart intent must pick up the stored locale, giving an
        // "es" configuration and "Español" as the title.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle();
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Español", fragment(restarted, SettingsFragment.class).binding.tvTitle.getText().toString());
    }

    @Test
    public void bookmarksOpenHistoryAndAPickedRowOpensTheInputScreen() {
        SettingsBindingBase binding = openTab();
        // The bookmarks row opens HistoryActivity in "bookmark" mode.
        Intent bookmarks = click(binding.layoutFooter);
        assertEquals(HistoryActivity.class.getName(), bookmarks.getComponent().getClassName());
        assertEquals("bookmark", bookmarks.getStringExtra("type"));

        // The picked row's result carries only four extras, and those must reach InputActivity
        // with "data_present".
        Intent picked = new Intent().putExtra("inputWord", "hello").putExtra("translatedWord", "hola")
                .putExtra("input_lang_code", "en").putExtra("translated_lang_code", "es");
        shadowOf(activity).receiveResult(bookmarks, Activity.RESULT_OK, picked);
        idle();
        Intent input = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals("data_present", input.getStringExtra("input_type"));
        assertEquals("hello", input.getStringExtra("inputWord"));
        assertEquals("hola", input.getStringExtra("translatedWord"));
        assertEquals("es", input.getStringExtra("translated_lang_code"));
    }

    /**
     * The layoutInput row opens the rating dialog, returned as the latest shown dialog.
     */
    private Dialog rateDialog(SettingsBindingBase binding) {
        click(binding.layoutInput);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the bar's rating, then checks the button label and enabled state and the emoji by its
     * drawable resource ID.
     */
    private static void assertRating(Dialog dialog, float rating, int smiley, int label, boolean enabled) {
        ((ScaleRatingBar) dialog.findViewById(R.id.rating_bar_exit)).setRating(rating);
        Button button = dialog.findViewById(R.id.lib_rate_button);
        assertEquals(context().getString(label), button.getText().toString());
        assertEquals(enabled, button.isEnabled());
        ImageView emoji = dialog.findViewById(R.id.rate_emoji);
        assertEquals(smiley, shadowOf(emoji.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rateDialogFollowsTheRatingAndItsButtonPicksStoreOrMail() {
        SettingsBindingBase binding = openTab();
        Dialog dialog = rateDialog(binding);
        assertTrue(dialog.isShowing());
        // Traced from the checks: ratings 1 to 3 show the cry or sad smiley and ask for feedback,
        // 4 and 5 ask to rate, and 0 shows the smile with the button disabled, even right after 4.
        assertRating(dialog, 1, R.drawable.smiley_cry, R.string.action_feedback, true);
        assertRating(dialog, 3, R.drawable.smiley_sad, R.string.action_feedback, true);
        assertRating(dialog, 4, R.drawable.smiley_happy, R.string.label_rate_us, true);
        assertRating(dialog, 0, R.drawable.smiley_smile, R.string.label_rate_us, false);
        assertRating(dialog, 5, R.drawable.smiley_excited, R.string.label_rate_us, true);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rate_result_title).getVisibility());

        // At 5 stars the button closes the dialog and opens the store details page for this
        // package.
        Intent store = click(dialog.findViewById(R.id.lib_rate_button));
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + context().getPackageName(), store.getDataString());

        Dialog low = rateDialog(binding);
        assertRating(low, 2, R.drawable.smiley_cry, R.string.action_feedback, true);
        // At 2 stars the button starts a chooser whose wrapped intent is a SENDTO mail.
        Intent mail = click(low.findViewById(R.id.lib_rate_button));
        assertEquals(Intent.ACTION_SENDTO, mail.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
    }

    @Test
    public void rateDialogClosesByCancelAndByBack() {
        SettingsBindingBase binding = openTab();
        Dialog dialog = rateDialog(binding);
        // Both the tv_exit view and a back key press must dismiss the rating dialog.
        dialog.findViewById(R.id.tv_exit).performClick();
        assertFalse(dialog.isShowing());

        Dialog again = rateDialog(binding);
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(again.isShowing());
    }

    @Test
    public void shareFeedbackAndPrivacyLeaveTheAppAndSetOutside() {
        SettingsBindingBase binding = openTab();
        // Share starts a chooser titled share_using, wrapping an ACTION_SEND whose text ends with
        // the store details path for this package.
        Intent share = click(binding.layoutLeft);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(context().getString(R.string.share_using), share.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + context().getPackageName()));
        assertTrue(outside());

        PreferencesHelper.getInstance(context()).putBoolean("isOutside", false);
        // Feedback is also a chooser, wrapping a plain "mailto:" SENDTO with the email_subject
        // string as subject.
        Intent mail = click(binding.layoutRight).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(context().getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(outside());

        PreferencesHelper.getInstance(context()).putBoolean("isOutside", false);
        // The privacy row opens the policy page as a VIEW intent carrying the custom tabs session
        // extra, so it opens in a custom tab.
        Intent privacy = click(binding.layoutCenter);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://appmaker.example/2022/03/privacy-policy.html", privacy.getDataString());
        assertTrue(privacy.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertTrue(outside());
    }

    @Test
    public void backIconReturnsToTheFirstTab() {
        SettingsBindingBase binding = openTab();
        // The page starts on index 3, and the back icon must move the pager to the first tab,
        // index 0.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager_main)).getCurrentItem());
        click(binding.ivBack);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager_main)).getCurrentItem());
    }
}
