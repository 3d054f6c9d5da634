/*
 * Acts as the application Robolectric creates for each test and uses its lifecycle hooks to undo
 * process-wide state that AllTranslationApp leaves behind. The hooks before a test do nothing,
 * because the application's own onCreate does the starting. All cleanup happens in afterTest, so
 * the next test's application can start Koin afresh and read its own preferences.
 */
package translate.all.language.translatorapp;

import java.lang.reflect.Method;

import org.koin.core.context.GlobalContext;

import app.bitmap.PreferencesHelper;
import app.bitmap.UiCallbacks;
import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric's test version of the manifest's application (found by its name): the app's own start,
 * with the Koin graph that AllTranslationApp.onCreate starts closed after each test, as Koin refuses a
 * second start in the same process, and the static preferences helper and tap guard reset after each test.
 */
public class TestAllTranslationApp extends AllTranslationApp implements TestLifecycleApplication {
    /**
     * Left empty: there is nothing to prepare beyond the app's own start.
     */
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Must run before the next test's onCreate starts Koin again.
        GlobalContext.stop();
        PreferencesHelper.instance = null; // the static helper would keep this test's preferences
        UiCallbacks.lastClickTime = 0; // and the tap guard this test's clock
    }
}
