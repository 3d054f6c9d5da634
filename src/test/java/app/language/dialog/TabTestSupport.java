/*
 * Gives the tab tests a common way to reach a running main screen and put data behind it.
 * startMain clears the tap clock, stores a language index, starts MainActivity with "from" set to
 * "language", and moves its ViewPager to the requested tab; fragment then finds a page's fragment
 * by class. idle advances the main looper 400 ms at a time, and waitUntil repeats idle until a
 * condition holds or ten seconds of wall time pass. translation builds rows, and save writes them
 * through the repository held by the Koin graph, so the application must have started Koin before
 * save is called.
 */
package app.language.dialog;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.bitmap.PreferencesHelper;
import app.bitmap.UiCallbacks;
import app.data.TranslationRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.db.Translation;
import translate.all.language.translatorapp.ui.main.MainActivity;

/** Shared steps of the History, Settings and Grammar tab tests. */
public final class TabTestSupport {
    private TabTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts MainActivity as a restart after a language pick does (so the main pager shows) on the given tab. */
    public static MainActivity startMain(int tab) {
        UiCallbacks.lastClickTime = 0; // app-wide static; each test's clock starts anew
        // Written before the activity is built, so any read of dl_language during setup already
        // sees it.
        PreferencesHelper.getInstance(context()).putInt("dl_language", 0);
        Intent intent = new Intent(context(), MainActivity.class).putExtra("from", "language");
        // setup() runs create, start, post-create, resume and visible, so the view tree and pager
        // exist when they are looked up below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the work that setup posted before the tab is switched.
        idle();
        ((ViewPager) activity.findViewById(R.id.viewpager_main)).setCurrentItem(tab, false);
        // Lets the page change and any fragment work it posts settle without smooth scrolling, and
        // moves the clock past the debounce so a test's first tap is not dropped.
        idle();
        return activity;
    }

    public static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        // Scans only the activity's top-level fragments in list order and returns the first match;
        // a fragment nested in another fragment's child manager is not found and leads to the
        // AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in MainActivity");
    }

    /** Lets the main looper run and the clock pass the app's 300 ms tap debounce. */
    public static void idle() {
        // idleFor moves the paused looper's clock ahead by 400 ms and runs every task that falls
        // due in that span, which leaves 100 ms beyond the 300 ms debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Runs the main looper until the condition holds; database work runs on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline uses wall time, not the looper's clock, because database threads run in
        // real time; each pass still moves the app clock 400 ms ahead.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // fail throws an AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) fail("condition not reached");
            idle();
            try {
                // A short real sleep gives background threads time to finish between looper
                // passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Translation translation(String word, boolean favorite) {
        // Every row gets the same English-to-Spanish pair; only the word, its output and the
        // favourite flag vary, e.g. "cat" gives output "cat (es)".
        return new Translation(null, word, word + " (es)", "English", "en", "English", "Spanish", "es", "Spanish", favorite);
    }

    /** Saves rows the way the app does, through the repository. */
    public static void save(Translation... rows) {
        // Fetches the repository by its Kotlin class with no qualifier or parameters, so rows go
        // to the same store the app reads.
        TranslationRepository repository = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(TranslationRepository.class), null, null);
        for (Translation row : rows) {
            try {
                // runBlocking blocks this thread until the suspending save returns, so each row is
                // stored before the next one and before save returns.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.saveTranslation(row, continuation));
            } catch (InterruptedException e) {
                // runBlocking declares InterruptedException; it is turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
