/*
 * Runs BillingFlow under Robolectric with a Recorder that turns each callback into a string, so
 * the tests compare whole call lists. connect builds a flow for two subscription ids and idles the
 * main looper, so setup and its queries have reported before any test body runs. One test checks
 * which offer token launchBillingFlow picks. The other clears the setup calls and then feeds
 * response codes straight into the flow's listener methods.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 13: BillingFlow's cheapest-offer rule and its routing of billing response codes. */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {

    /** Writes down each callback BillingFlow makes. */
    static final class Recorder implements BillingCallbacks {
        /**
         * Entries in arrival order; the routing test compares the whole list, so any extra or
         * missing callback fails it.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Filled in the order the flow reports details; the launch test relies on index 1 being
         * monthly_sub.
         */
        final List<ProductDetails> details = new ArrayList<>();

        @Override public void onPurchasesUpdated(List<Purchase> purchases) { calls.add("updated " + purchases.size()); }
        @Override public void onProductDetailsUpdated(List<ProductDetails> list) { details.addAll(list); calls.add("details " + list.size()); }
        @Override public void onPurchasesRestored(List<Purchase> purchases) { calls.add("restored " + purchases.size()); }
        @Override public void onUserCanceled() { calls.add("canceled"); }
        @Override public void onBillingDisconnected() { calls.add("disconnected"); }
        @Override public void onBillingError(int responseCode) { calls.add("error " + responseCode); }
        @Override public void onProductDetailsRestored(List<ProductDetails> list) { calls.add("details restored"); }
        @Override public void onPurchaseHistory(List<Purchase> purchases) { calls.add("history"); }
    }

    private final Recorder recorder = new Recorder();
    private BillingFlow flow;

    @Before
    public void connect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        flow = new BillingFlow(activity, recorder, null, new ArrayList<>(Arrays.asList("yearly_sub", "monthly_sub")), false);
        // Runs anything posted to the main looper during setup; the routing test expects the
        // details and restored entries to be present at that point.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app starts Koin in each test's new Application; Koin's context is per process. */
    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    private static BillingResult result(int responseCode) {
        // Only the response code is set; the routing under test depends on nothing else.
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    @Test
    public void launchesTheOfferHoldingTheCheapestPricingPhase() {
        // monthly_sub lists its plain offer ($4.99) first, then a free-trial offer (Free, then $4.99).
        ProductDetails monthly = recorder.details.get(1);
        assertEquals("monthly_sub", monthly.getProductId());
        flow.launchBillingFlow(monthly);
        // The trial offer wins although it is listed second, because its cheapest phase, free, is
        // below the plain offer's $4.99.
        assertEquals("monthly-free-trial", flow.billingClient.getLaunchedOfferToken());
    }

    @Test
    public void routesSetupAndPurchaseResponseCodesToTheCallbacks() {
        // A successful setup queried the subscription details and the owned purchases.
        assertEquals(Arrays.asList("details 2", "restored 0"), recorder.calls);
        // Cleared so that only the entries from the calls below are compared.
        recorder.calls.clear();

        flow.onPurchasesUpdated(result(BillingResponseCode.OK), new ArrayList<>());
        flow.onPurchasesUpdated(result(BillingResponseCode.OK), null);
        flow.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        flow.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null);
        flow.onPurchasesUpdated(result(6), null);
        flow.onBillingSetupFinished(result(BillingResponseCode.BILLING_UNAVAILABLE));
        flow.onBillingSetupFinished(result(BillingResponseCode.USER_CANCELED));
        flow.onBillingSetupFinished(result(BillingResponseCode.ITEM_ALREADY_OWNED));
        flow.onBillingSetupFinished(result(6));
        // Idling delivers anything the flow posted. Nine calls yield six entries, so some codes on
        // each path record nothing. BILLING_UNAVAILABLE during setup reaches onBillingError with
        // its code, 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("updated 0", "canceled", "disconnected", "error 3", "canceled", "disconnected"),
                recorder.calls);
    }
}
