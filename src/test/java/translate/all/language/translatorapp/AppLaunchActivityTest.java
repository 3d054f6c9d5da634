/*
 * Starts AppLaunchActivity fully and checks that it forwards to MainActivity with "from" set to
 * "launcher" and then finishes.
 */
package translate.all.language.translatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchActivityTest {
    @Test
    public void launcherOpensMainActivityFromLauncher() {
        // setup() runs the whole start, so a launch made in onCreate or onResume is already
        // recorded.
        ActivityController<AppLaunchActivity> controller = Robolectric.buildActivity(AppLaunchActivity.class).setup();
        // getNextStartedActivity removes and returns the earliest recorded start, which here is
        // AppLaunchActivity's first launch.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("translate.all.language.translatorapp.ui.main.MainActivity", next.getComponent().getClassName());
        assertEquals("launcher", next.getStringExtra("from"));
        assertTrue(controller.get().isFinishing());
    }
}
