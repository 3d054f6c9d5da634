/*
 * Gives the camera screen's tests one shared way to set up the app, open the screen and drive it.
 * prepare runs before each test and release after it, because the camera provider, Glide and
 * FileProvider keep state across tests in one process. open, tap, pick and pickAndShow all end by
 * idling. waitUntil idles the main looper again and again while real time passes, so work on other
 * threads can finish. A test can then check the screen without writing its own waiting.
 */
package translate.all.language.translatorapp.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import app.bitmap.UiCallbacks;
import translate.all.language.translatorapp.R;

/** Shared steps of the camera screen's tests (issues 11 and 12). */
final class CameraTestSupport {
    private CameraTestSupport() {
    }

    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The languages the home tab has saved, a network, the camera allowed, and the translation stand-in. */
    static void prepare() throws IOException {
        // The source is English (en) and the target Spanish (es). The camera tests' expected
        // languages depend on this pair unless a test overwrites these keys.
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putString("input_lang_name", "English").putString("input_lang_code", "en").putString("input_lang_meaning", "English")
                .putString("translated_lang_name", "Spanish").putString("translated_lang_code", "es")
                .putString("translated_lang_meaning", "Español").apply();
        // The permission is granted on the application, so permission checks in any of its
        // activities see it.
        shadowOf(context()).grantPermissions(Manifest.permission.CAMERA);
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network gets a capabilities object with Wi-Fi transport, so code that reads
        // the active network's capabilities finds a connection.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        translationserver.TranslationServer.start();
        // The last click is set far in the past so the first click of a test passes the debounce.
        // Half of Long.MIN_VALUE is used because subtracting Long.MIN_VALUE itself from a positive
        // clock reading overflows to a negative number.
        UiCallbacks.lastClickTime = Long.MIN_VALUE / 2;
    }

    /** Opens the screen as the home tab does (a plain intent) and waits for the bound camera. */
    static ActivityController<CameraActivity> open() {
        ActivityController<CameraActivity> controller =
                Robolectric.buildActivity(CameraActivity.class, new Intent(context(), CameraActivity.class)).setup();
        CameraActivity activity = controller.get();
        // The wait stops on either condition, so a screen that finishes instead of binding the
        // camera returns at once rather than failing after the 30-second limit.
        waitUntil(() -> activity.camera != null || activity.isFinishing());
        return controller;
    }

    /**
     * CameraX, Glide and FileProvider's roots are kept per process: end them so the next test's
     * app (with its own folders) gets its own.
     */
    static void release() throws Exception {
        // Waits up to 10 seconds for the provider and up to 10 more for its shutdown. A timeout
        // throws and fails the test during tear-down.
        ProcessCameraProvider.getInstance(context()).get(10, TimeUnit.SECONDS).shutdownAsync().get(10, TimeUnit.SECONDS);
        Glide.tearDown();
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Lets the main looper run; the camera, decoding and recognition work on other threads. */
    static void idle() {
        // idleFor moves the paused main looper's clock forward 100 ms and runs everything due in
        // that time. The real sleep then gives background threads time to work, since the looper's
        // clock does not move them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void waitUntil(BooleanSupplier condition) {
        // The deadline is 30 seconds of wall-clock time, and each round adds 100 ms of looper time
        // plus about 20 ms of real time. The condition is checked first, so one that already holds
        // returns without idling. fail throws an AssertionError.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not reached");
            idle();
        }
    }

    /** A tap past the app's 300 ms debounce. */
    static void tap(Activity activity, int id) {
        // Setting the last click 1000 ms back puts it well past the 300 ms window, so performClick
        // is never swallowed, however quickly taps follow each other.
        UiCallbacks.lastClickTime = SystemClock.elapsedRealtime() - 1000;
        activity.findViewById(id).performClick();
        idle();
    }

    static boolean shown(Activity activity, int id) {
        // An id missing from the layout makes findViewById return null, so this throws a
        // NullPointerException instead of returning false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Writes a picture file in the app's cache (a folder the app's FileProvider serves). */
    static File file(String name, Bitmap picture) throws IOException {
        // A second call with the same name overwrites the earlier picture.
        File file = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect and the pixels read
            // back are the pixels drawn.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps Gallery and answers the document picker with the file. */
    static void pick(CameraActivity activity, File file) {
        tap(activity, R.id.gallery_button);
        // Tapping Gallery starts a chooser for a result, and the document request itself travels
        // as the chooser's EXTRA_INTENT.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Intent document = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, document.getAction());
        assertEquals("image/*", document.getType());
        // The result is delivered against the outer chooser intent, the one actually started. Its
        // Uri points straight at the written file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Picks a picture from the gallery and waits for the crop view to show it. */
    static Bitmap pickAndShow(CameraActivity activity, File file) {
        pick(activity, file);
        // The wait ends when isImageCaptured reports true. The crop view's drawable is then cast
        // to BitmapDrawable, so any other drawable type throws ClassCastException.
        waitUntil(activity::isImageCaptured);
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) activity.findViewById(R.id.crop_image)).getDrawable()).getBitmap();
    }
}
