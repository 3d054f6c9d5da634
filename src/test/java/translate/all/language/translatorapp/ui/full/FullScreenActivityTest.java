/*
 * Starts the full-screen view with a text extra and checks two things: the label shows that text,
 * and a click on the image finishes the activity.
 */
package translate.all.language.translatorapp.ui.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 9, job 7. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    @Test
    public void showsTheTextAndATapGoesBack() {
        // The text arrives only through the "full_screen_text" extra, the same key the
        // conversation screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class).putExtra("full_screen_text", "Hola mundo");
        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        assertEquals("Hola mundo", activity.binding.label.getText().toString());
        activity.binding.image.performClick();
        assertTrue(activity.isFinishing());
    }
}
