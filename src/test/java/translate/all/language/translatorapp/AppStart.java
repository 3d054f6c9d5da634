/*
 * Follows the app from its launcher entry through each activity it hands off to, then reports
 * where it lands. It starts the local translation server, finds the launcher activity through the
 * package manager, and builds each activity in turn. After each one it runs the main looper for
 * fifteen seconds and follows the next start it recorded, stopping when an activity starts
 * nothing. The last activity's decor view is walked for visible text and drawn into a bitmap;
 * native graphics mode makes that drawing produce real pixels, and the qualifiers fix the screen
 * size.
 */
package translate.all.language.translatorapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host (README): launches the manifest's launcher activity as a tap on the
 * icon would, lets the start run, then prints the visible texts of the screen it reaches and writes
 * its picture to target/start-screen.png. Run by name only (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        translationserver.TranslationServer.start(); // the translation stand-in (stubs/), on loopback
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Takes the first matching activity; if the package declares no launcher activity, get(0)
        // throws.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        // Sets an explicit component so the loop can read the class name from it.
        intent.setClassName(context, launcher.activityInfo.name);
        Activity activity = null;
        // Each pass replaces activity, so afterwards it holds the last screen, the one that
        // started nothing.
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Fifteen seconds of looper time lets delayed hand-offs fire before the next start is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            // Only the first start of each activity is followed; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // The bitmap is sized from the laid-out decor view, so it matches the configured screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must already exist or the
        // stream fails to open.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view prunes its whole subtree, since isShown is false for every descendant of a
        // hidden view.
        if (!view.isShown()) return;
        // Empty texts are skipped; buttons and edit fields are TextViews, so their text prints
        // too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so texts print roughly top to bottom of the hierarchy.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
