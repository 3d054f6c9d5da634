/*
 * Drives MainActivity under Robolectric through its start paths and checks what the user sees: the
 * splash and its ads, the first-run language picker, the four tabs and bottom bar, the Grammar
 * gate, back handling and the PRO badge. Each test starts the activity through start, which sets
 * it up with a "from" extra and then idles the main looper for 400 ms so posted start-up work has
 * run. startMainContent first stores dl_language so the start lands on the main content. Looper
 * time moves forward through idle, or through waitUntil, which idles in 100 ms steps until a
 * condition holds. Billing is answered by the stubbed BillingClient, so a purchase exists only
 * after reportPurchase, and restore resets the shared splash priority and remote-config default
 * that some tests change.
 */
package translate.all.language.translatorapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.willy.ratingbar.ScaleRatingBar;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bitmap.UiCallbacks;
import app.language.dialog.GrammarFragment;
import app.language.dialog.HistoryFragment;
import app.language.dialog.HomeFragment;
import app.language.dialog.SettingsFragment;
import app.language.dialog.TabFragmentPagerAdapter;
import app.ui.main.LanguageFlagAdapter;
import translate.all.language.translatorapp.AllTranslationApp;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.adsmanager.ADUnitPlacements;
import translate.all.language.translatorapp.adsmanager.AdsPriority;
import translate.all.language.translatorapp.ui.inapp.InAppActivity;

/** The app's start and its main screen: splash, first-run picker, tabs, grammar gate, back, PRO badge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The test application: the first test casts it to AllTranslationApp, and every test uses it
     * for preferences, the database file and system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs after each test because the splash placement's priority and the Firebase defaults live
     * on objects shared by all tests in the process, so a test that changes them would otherwise
     * leak its setting into the next.
     */
    @After
    public void restore() {
        ADUnitPlacements.SPLASH_INTER_AD.setPriority(AdsPriority.ADMOB);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_gramar_subscription", true));
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due on the
     * way, so splash timers and other delayed posts fire as if that much time had passed.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Checks condition, idling 100 ms of looper time between tries, and fails once 10 s of real
     * time have gone by; looper time and real time are separate here, so the limit caps how long
     * the test runs, not how much app time passes.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not reached");
            idle(100);
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible; the 400 ms idle
     * afterwards lets the work it posts at start run before the caller asserts anything.
     */
    private MainActivity start(String from) {
        Intent intent = new Intent(context, MainActivity.class).putExtra("from", from);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(400);
        return activity;
    }

    private MainActivity startMainContent() {
        // With dl_language stored the activity opens its main content instead of the picker, as
        // otherStartsGoStraightToThePickerOrTheMainContent shows; commit writes synchronously, so
        // the value is saved before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("dl_language", 0).commit();
        return start("language");
    }

    private void offline() {
        // Clearing every network in the shadow ConnectivityManager leaves no active connection,
        // which the Grammar tab treats as offline.
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        shadowOf(manager).clearAllNetworks();
    }

    /**
     * isShown is true only when the view and every ancestor are VISIBLE and it is attached to a
     * window, so a visible child inside a hidden group counts as not shown.
     */
    private static boolean shown(MainActivity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    @Test
    public void appStartSetsConfigPreloadsAdsAndSavesTheDefaultLanguagesOnce() {
        AllTranslationApp app = (AllTranslationApp) context;
        // Lets the work the application posted at start run before its flags and ads are read.
        idle(100);
        // At app start the remote-config defaults hold grammar subscription on and detection off,
        // and both native ads have loaded before any activity exists.
        assertTrue(FirebaseRemoteConfig.getInstance().getBoolean("is_gramar_subscription"));
        assertFalse(FirebaseRemoteConfig.getInstance().getBoolean("is_detection_firebase"));
        assertTrue(app.nativeAdFirst.isLoaded());
        assertTrue(app.nativeAdSecond.isLoaded());

        start("language");
        Set<String> rows = new HashSet<>();
        // The two default language rows appear in the database after the start, so the query is
        // retried until both are there; rows is cleared each round so one partial read can't
        // combine with the next.
        waitUntil(() -> {
            rows.clear();
            if (!context.getDatabasePath("demo_translator").exists()) return false;
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("demo_translator").getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = db.rawQuery("SELECT languageCode, origin FROM languages", null)) {
                while (c.moveToNext()) rows.add(c.getString(0) + ":" + c.getString(1));
            }
            return rows.size() == 2;
        });
        // Exactly English as input_language and Spanish as translation_language; first_time, read
        // with true as its default, must come back false, so the start wrote it.
        assertEquals(new HashSet<>(java.util.Arrays.asList("en:input_language", "es:translation_language")), rows);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("first_time", true));
    }

    @Test
    public void splashFromLauncherShowsTheAdThenThePicker() {
        // A launcher start opens on the splash icons; the picker group appears only after the
        // splash ad.
        MainActivity activity = start("launcher");
        assertTrue(shown(activity, R.id.content_splash));
        assertTrue(shown(activity, R.id.group_splash_icons));
        // The loaded splash interstitial stops the timer; the loading overlay shows, then the ad.
        idle(1000);
        assertTrue(shown(activity, R.id.layout_loading_ad));
        // By 3 s the ad has been shown and closed: pendingInterAd is false and the picker group is
        // visible.
        idle(2000);
        assertFalse(activity.pendingInterAd);
        assertTrue(shown(activity, R.id.group_splash_languages));
        // The splash native ad fills the picker's ad frame.
        FrameLayout adFrame = activity.findViewById(R.id.ad_languages);
        assertEquals(1, adFrame.getChildCount());
    }

    @Test
    public void splashTimerRunningOutWithoutAnAdOpensThePicker() {
        ADUnitPlacements.SPLASH_INTER_AD.setPriority(AdsPriority.FACEBOOK); // a placement this build never loads
        MainActivity activity = start("launcher");
        // With no ad to stop it the timer keeps running: at 5 s it is still on and the picker
        // hidden, and after 12 s in all it has run out and opened the picker.
        idle(5000);
        assertTrue(activity.splashTimerRunning);
        assertFalse(shown(activity, R.id.group_splash_languages));
        idle(7000);
        assertTrue(shown(activity, R.id.group_splash_languages));
    }

    /** Issue 23, find 10: the splash timer waits while the app is in the background. */
    @Test
    public void theSplashTimerWaitsWhileTheAppIsInTheBackground() {
        ADUnitPlacements.SPLASH_INTER_AD.setPriority(AdsPriority.FACEBOOK);
        // A controller instead of start so the same activity can be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("from", "launcher")).setup();
        idle(5000);
        controller.pause();
        // 5 s before the pause plus 12 s paused is 17 s, past the 12 s the timer needed in the
        // previous test, so a timer that kept counting in the background would already have opened
        // the picker.
        idle(12000);
        assertFalse(shown(controller.get(), R.id.group_splash_languages));
        controller.resume();
        // 5 s before the pause plus 7 s after it add up to the same 12 s, so the picker opens once
        // the foreground time alone reaches that total.
        idle(7000);
        assertTrue(shown(controller.get(), R.id.group_splash_languages));
    }

    @Test
    public void otherStartsGoStraightToThePickerOrTheMainContent() {
        // A language start skips the splash icons and opens straight on the picker; a start with
        // dl_language stored skips the splash entirely.
        MainActivity activity = start("language");
        assertTrue(shown(activity, R.id.group_splash_languages));
        assertFalse(shown(activity, R.id.group_splash_icons));

        MainActivity later = startMainContent();
        assertFalse(shown(later, R.id.content_splash));
        assertTrue(shown(later, R.id.content_main));
    }

    @Test
    public void pickerListsTheDeviceLanguageFirstAndDoneSavesAndAppliesTheChoice() {
        // The picker takes the device language from the default locale, here French.
        Locale.setDefault(Locale.FRENCH);
        MainActivity activity = start("language");
        RecyclerView list = activity.findViewById(R.id.rv_splash_langs);
        LanguageFlagAdapter adapter = (LanguageFlagAdapter) list.getAdapter();
        // 23 languages, French moved to the front ahead of English, and French preselected.
        assertEquals(23, adapter.getItemCount());
        assertEquals("fr", adapter.items.get(0).languageCode);
        assertEquals("en", adapter.items.get(1).languageCode);
        assertEquals("fr", adapter.selectedCode);
        assertNotNull(activity.binding.tvDoneLang.getAnimation()); // Done zooms in and out
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The first row's flag is checked by the resource its drawable was created from.
        assertEquals(R.drawable.flag_fr, shadowOf(((android.widget.ImageView) first.itemView.findViewById(R.id.iv_languages)).getDrawable()).getCreatedFromResId());

        // "de" was second in the list and is third now, behind French and English.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("de", adapter.selectedCode);
        // Done stores dl_language and the code in language_key, switches the default locale to
        // German and restarts the activity with from = language.
        activity.findViewById(R.id.tv_done_lang_select).performClick();

        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(context).getInt("dl_language", -1));
        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(context).getString("language_key", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("language", restart.getStringExtra("from"));

        // Robolectric only records the restart intent, so the test builds the new activity from it
        // by hand; with a choice stored it opens the main content under a German configuration.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle(400);
        assertTrue(shown(restarted, R.id.content_main));
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void mainContentHasFourTabsKeptInStepWithTheBottomBar() {
        MainActivity activity = startMainContent();
        // Home, History, Grammar, Settings in that order; an offscreen limit of 4 keeps all four
        // pages' fragments alive.
        TabFragmentPagerAdapter pager = (TabFragmentPagerAdapter) activity.binding.viewPagerMain.getAdapter();
        assertEquals(4, pager.getCount());
        assertTrue(pager.fragments.get(0) instanceof HomeFragment);
        assertTrue(pager.fragments.get(1) instanceof HistoryFragment);
        assertTrue(pager.fragments.get(2) instanceof GrammarFragment);
        assertTrue(pager.fragments.get(3) instanceof SettingsFragment);
        assertEquals(4, activity.binding.viewPagerMain.getOffscreenPageLimit());

        // Selection syncs both ways: choosing Settings in the bottom bar moves the pager to page
        // 3, and paging to 1 checks the second menu item and unchecks the fourth.
        activity.binding.bottomNav.setSelectedItemId(R.id.nav_settings);
        idle(400);
        assertEquals(3, activity.binding.viewPagerMain.getCurrentItem());
        activity.binding.viewPagerMain.setCurrentItem(1);
        idle(400);
        assertTrue(activity.binding.bottomNav.getMenu().getItem(1).isChecked());
        assertFalse(activity.binding.bottomNav.getMenu().getItem(3).isChecked());
    }

    @Test
    public void grammarTabOfflineToastsAndReturnsToTheFirstTab() {
        MainActivity activity = startMainContent();
        // Offline, moving to page 2 (Grammar) toasts the offline message and sends the pager back
        // to 0.
        offline();
        activity.binding.viewPagerMain.setCurrentItem(2);
        idle(400);
        assertEquals(context.getString(R.string.message_conversation_not_offline), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.binding.viewPagerMain.getCurrentItem());
    }

    @Test
    public void grammarTabWithTheSubscriptionFlagOpensTheSubscriptionScreenForFreeUsers() {
        MainActivity activity = startMainContent();
        // With the subscription flag at its default of true and nothing purchased, page 2 starts
        // InAppActivity with from = pro_camera.
        activity.binding.viewPagerMain.setCurrentItem(2);
        idle(400);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pro_camera", next.getStringExtra("from"));
    }

    @Test
    public void grammarTabWithoutTheFlagShowsTheInterstitialThenThePage() {
        // With the flag off the activity preloads grammarInterAd; page 2 shows it, clears the
        // field once it closes, stays on the page and starts no other screen.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_gramar_subscription", false));
        MainActivity activity = startMainContent();
        assertNotNull(activity.grammarInterAd);
        activity.binding.viewPagerMain.setCurrentItem(2);
        idle(400);
        assertNull(activity.grammarInterAd); // shown and closed
        assertEquals(2, activity.binding.viewPagerMain.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Issue 17: the subscription screen left unpaid from the Grammar tab. */
    @Test
    public void cancellingTheSubscriptionScreenShowsTheInterstitialOnceThenReturnsToTheFirstTab() {
        MainActivity activity = startMainContent();
        // Two rounds, each selecting History first so that Grammar is a new selection and the gate
        // runs again.
        for (int cancel = 1; cancel <= 2; cancel++) {
            activity.binding.bottomNav.setSelectedItemId(R.id.nav_history);
            activity.binding.bottomNav.setSelectedItemId(R.id.nav_grammar);
            idle(400);
            Intent subscription = shadowOf(activity).getNextStartedActivity();
            assertEquals(InAppActivity.class.getName(), subscription.getComponent().getClassName());
            // Delivers a cancelled result for the subscription intent to the activity, as when the
            // user leaves without paying.
            shadowOf(activity).receiveResult(subscription, android.app.Activity.RESULT_CANCELED, null);
            idle(400);
            // First cancel: the interstitial plays and the pager stays on Grammar (2); second
            // cancel: grammarInterAd is already null, so no ad shows and the pager goes back to 0.
            // is_grammar_subs stays false in both rounds.
            assertEquals(cancel == 1 ? 2 : 0, activity.binding.viewPagerMain.getCurrentItem());
            assertNull(activity.grammarInterAd); // shown and closed on the first cancel
            assertFalse(activity.mainViewModel.getBooleanPref("is_grammar_subs"));
        }
    }

    @Test
    public void backOnThePickerSavesLikeDone() {
        MainActivity activity = start("language");
        // Back on the picker saves the current choice (0 here) and restarts with from = language,
        // the same as Done.
        activity.onBackPressed();
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(context).getInt("dl_language", -1));
        assertEquals("language", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
    }

    @Test
    public void backClosesTheOverlayThenReturnsToTheFirstTabThenOpensTheExitDialog() {
        MainActivity activity = startMainContent();
        // An array so the lambda below can set a value it captures.
        boolean[] overlayClosed = {false};
        // Puts the activity in selection mode through the static UiCallbacks hooks, then swaps
        // onClearSelection for a recorder that notes when back closes the overlay.
        UiCallbacks.onSelectionModeChanged.invoke(true);
        UiCallbacks.onClearSelection = () -> {
            overlayClosed[0] = true;
            return kotlin.Unit.INSTANCE;
        };
        activity.binding.viewPagerMain.setCurrentItem(3);
        // Reset after the page change so only the back press below can set it.
        overlayClosed[0] = false;
        // Back works in order: this first press only closes the overlay and keeps page 3; with
        // selection mode off the next press goes to page 0; a press on page 0 opens the exit
        // dialog.
        activity.onBackPressed();
        assertTrue(overlayClosed[0]);
        assertEquals(3, activity.binding.viewPagerMain.getCurrentItem());

        UiCallbacks.onSelectionModeChanged.invoke(false);
        activity.onBackPressed();
        assertEquals(0, activity.binding.viewPagerMain.getCurrentItem());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(activity.exitDialogShown);
        View rate = dialog.findViewById(R.id.lib_rate_button);
        ScaleRatingBar bar = dialog.findViewById(R.id.rating_bar_exit);
        // Rate starts disabled, turns on at 4 stars with the like-you title, and turns off again
        // at 0.
        assertFalse(rate.isEnabled());
        bar.setRating(4);
        assertTrue(rate.isEnabled());
        assertEquals(context.getString(R.string.lib_rate_like_you), ((TextView) dialog.findViewById(R.id.rate_result_title)).getText().toString());
        bar.setRating(0);
        assertFalse(rate.isEnabled());

        // Exit closes the dialog and finishes the activity.
        dialog.findViewById(R.id.tv_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterFeedbackFinishesWithoutTheDialog() {
        // Once rating_feedback_done is stored, back on the first tab finishes the activity at once
        // and no dialog is created.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("rating_feedback_done", true).commit();
        MainActivity activity = startMainContent();
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void proBadgeHidesAfterAPurchaseAndShowsAfterABillingError() {
        MainActivity activity = startMainContent();
        View badge = activity.findViewById(R.id.tv_pro_toolbar);
        assertTrue(badge.isShown());
        // The stub posts the purchase to every connected billing client, so the badge hides once
        // the activity's client handles it; waitUntil idles until it does.
        BillingClient.reportPurchase(context, "yearly_sub", "subs");
        waitUntil(() -> !badge.isShown());
        // Called directly, a billing error shows the badge again.
        activity.onBillingError();
        idle(100);
        assertTrue(badge.isShown());
    }

    /** Issue 16: a subscription the store holds before the start makes the app premium. */
    @Test
    public void aSubscriptionHeldBeforeTheStartMakesTheAppPremium() {
        // The purchase is owned before the launcher start, so the stub's queryPurchasesAsync
        // returns it to any client that asks after connecting.
        BillingClient.reportPurchase(context, "yearly_sub", "subs");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("dl_language", 0).commit();
        MainActivity activity = start("launcher");
        waitUntil(() -> shown(activity, R.id.content_main));
        // Once the main content shows, is_premium is stored and the Settings header is GONE.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_premium", false));
        assertEquals(View.GONE, app.language.dialog.TabTestSupport.fragment(activity, SettingsFragment.class).binding.layoutHeader.getVisibility());
    }
}
