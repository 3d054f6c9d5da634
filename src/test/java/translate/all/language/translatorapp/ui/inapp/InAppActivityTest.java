/*
 * Drives the subscription screen under Robolectric: each test opens InAppActivity, advances the
 * main looper, then checks views, toasts, the billing client's launched offer and the "is_premium"
 * preference. Remote config defaults are reset before every test and Koin is stopped after each,
 * so no test inherits flags or a started container from another. Purchases are injected with
 * BillingClient.reportPurchase, either after the screen is open or before it opens so they are
 * found when billing connects. The last test carries the saved premium flag into MainActivity and
 * checks that the grammar tab opens without starting the subscription screen.
 */
package translate.all.language.translatorapp.ui.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.bitmap.PreferencesHelper;
import app.language.dialog.TabTestSupport;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.main.MainActivity;

/** Issue 13: the subscription screen, purchases through the billing stand-in, and premium in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class InAppActivityTest {

    /**
     * Both flags off is the baseline; a test that needs a flag calls remoteFlags again before
     * open(), because the screen shows the flag's effect from the moment it opens.
     */
    @Before
    public void freshState() {
        // The remote config would keep an earlier test's flag.
        remoteFlags(false, false);
    }

    /** The app starts Koin in each test's new Application; Koin's context is per process. */
    @After
    public void stopKoin() {
        // Koin refuses a second start while a context is running, so without this the next test's
        // Application would fail when it starts Koin.
        GlobalContextKt.stopKoin();
    }

    /**
     * Both keys are written on every call, so a flag left on by an earlier call is always switched
     * back off. The keys are used exactly as spelled here.
     */
    private static void remoteFlags(boolean christmasOffer, boolean grammarSubscription) {
        Map<String, Object> flags = new HashMap<>();
        flags.put("is_christmas_offer", christmasOffer);
        flags.put("is_gramar_subscription", grammarSubscription);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(flags);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run and the clock pass the app's 300 ms tap debounce. */
    private static void idle() {
        // 400 ms is 100 ms past the 300 ms window. Tests call this between taps so each tap lands
        // outside the previous tap's window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static InAppActivity open() {
        // setup() takes the activity through create, start, resume and visible before the looper
        // is idled, so views are laid out when assertions run.
        InAppActivity activity = Robolectric.buildActivity(InAppActivity.class,
                new Intent(context(), InAppActivity.class).putExtra("from", "non_camera")).setup().get();
        idle();
        return activity;
    }

    private static boolean premium() {
        // Reads the key the screen writes on a completed purchase. A missing key counts as not
        // premium.
        return PreferencesHelper.getInstance(context()).prefs.getBoolean("is_premium", false);
    }

    @Test
    public void opensWithTheChristmasOfferThenZoomsThePurchaseButtonAndRevealsClose() {
        // The flag must be set before open(), because the title and background are checked
        // straight after the screen starts.
        remoteFlags(true, false);
        InAppActivity activity = open();
        assertEquals(context().getString(R.string.christmas_offer), activity.binding.titleText.getText().toString());
        assertEquals(R.drawable.bg_subscription_screen,
                shadowOf(activity.binding.backgroundImage.getDrawable()).getCreatedFromResId());
        // Close starts hidden. After two more seconds of looper time the purchase button has an
        // animation and close is shown, so both steps are driven by posted work on the main
        // looper.
        assertEquals(View.GONE, activity.binding.closeInApp.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(activity.binding.animatedView.getAnimation());
        assertEquals(View.VISIBLE, activity.binding.closeInApp.getVisibility());
    }

    @Test
    public void showsTheFirstPricingPhaseOfEachPlanAndTheMonthlyTrial() {
        InAppActivity activity = open();
        assertEquals(context().getString(R.string.label_unlimited_all), activity.binding.titleText.getText().toString());
        // Each price is the first pricing phase of its plan, written as price then "/Yearly" or
        // "/Monthly".
        assertEquals("$29/Yearly", activity.binding.primaryPriceText.getText().toString());
        assertEquals("$4.99/Monthly", activity.binding.secondaryPriceText.getText().toString());
        // The monthly plan's trial shows as a toast whose text ends in the trial length, 7.
        assertEquals("month trial period 7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingTheChosenPlanLaunchesItsOfferAndACancelledFlowLeavesTheUserUnpaid() {
        InAppActivity activity = open();
        // Tapping the yearly row checks its radio and clears the monthly one, so the purchase
        // below uses the yearly plan.
        activity.binding.yearlyPlan.performClick();
        assertTrue(activity.binding.yearlyRadio.isChecked());
        assertFalse(activity.binding.monthlyRadio.isChecked());
        activity.binding.purchaseButton.performClick();
        // The client records the offer token passed to the launch; "yearly-base" shows the yearly
        // plan's offer was launched.
        assertEquals("yearly-base", activity.billingHelper.billingClient.getLaunchedOfferToken());
        // No purchase is reported, so once the looper idles the flow counts as cancelled: premium
        // stays false and the screen stays open.
        idle();
        assertFalse(premium());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void buyingWithoutABillingConnectionShowsTheNotInitialisedToast() {
        InAppActivity activity = open();
        // With the connection ended before the tap, the screen shows the not-initialised toast,
        // and the null offer token proves no purchase flow was launched.
        activity.billingHelper.endConnection();
        activity.binding.purchaseButton.performClick();
        assertEquals(context().getString(R.string.message_billing_not_initialized), ShadowToast.getTextOfLatestToast());
        assertNull(activity.billingHelper.billingClient.getLaunchedOfferToken());
    }

    @Test
    public void aReportedPurchaseIsAcknowledgedThenSavesPremiumAndFinishes() {
        InAppActivity activity = open();
        // A purchase reported while the screen is open is handled by the screen: after idling,
        // premium is saved and the screen finishes with RESULT_OK and the two result extras.
        BillingClient.reportPurchase(context(), "monthly_sub", "subs");
        idle();
        assertTrue(premium());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("yes", shadowOf(activity).getResultIntent().getStringExtra("isBilling"));
        assertEquals("success", shadowOf(activity).getResultIntent().getStringExtra("isPurchased"));
    }

    @Test
    public void anOwnedPurchaseFoundWhenBillingConnectsRestoresPremium() {
        // Reporting before the screen opens does not set premium by itself; premium is only set
        // once the screen's billing connection finds the owned purchase.
        BillingClient.reportPurchase(context(), "yearly_sub", "subs");
        assertFalse(premium());
        InAppActivity activity = open();
        assertTrue(premium());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsAndPrivacyOpenAsCustomTabsAndCloseLeaves() {
        InAppActivity activity = open();
        activity.binding.termsView.performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://developer.example/2022/03/terms-condition.html", terms.getDataString());
        // Every CustomTabsIntent carries the session extra, so its presence shows the link was
        // launched as a custom tab and not as a plain view intent.
        assertTrue(terms.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // The idle lets the debounce window pass, so the privacy tap is not swallowed.
        idle();
        activity.binding.privacyView.performClick();
        assertEquals("https://developer.example/2022/03/privacy-policy.html",
                shadowOf(activity).getNextStartedActivity().getDataString());
        idle();
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchasedPremiumOpensTheGrammarTabWithoutTheSubscriptionScreen() {
        // The subscription screen is opened only to make the purchase that sets premium for
        // MainActivity below.
        open();
        BillingClient.reportPurchase(context(), "yearly_sub", "subs");
        idle();
        assertTrue(premium());

        // The grammar subscription flag is turned on, so reaching tab 2 without a new activity can
        // only be because premium was saved.
        remoteFlags(false, true);
        ConnectivityManager connectivity = context().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // With a Wi-Fi transport the active network reads as online when MainActivity starts.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        MainActivity main = TabTestSupport.startMain(0);
        ViewPager pager = main.findViewById(R.id.viewpager_main);
        // Jumps to tab 2 with no smooth scroll, so one idle settles the pager.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(2, pager.getCurrentItem());
        // No started activity means the subscription screen was not opened for a premium user.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
