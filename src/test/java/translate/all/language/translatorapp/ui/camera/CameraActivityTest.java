/*
 * Drives CameraActivity through the CameraTestSupport helpers against the HostCamera back camera
 * that the camera shadows install. Each test opens the screen, then acts on it through view taps,
 * returned activity results or direct calls. It checks visible views, stored preferences, started
 * intents and the camera's torch and preview state. Teardown clears the PICTURE_SETTING property
 * before releasing, so a picture chosen by one test never reaches the next.
 */
package translate.all.language.translatorapp.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static translate.all.language.translatorapp.ui.camera.CameraTestSupport.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;
import android.preference.PreferenceManager;
import android.util.Size;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.TorchState;
import androidx.camera.view.PreviewView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.AdView;

import app.camera.callbacks.CapturedBitmapCoroutine;
import host.camera.HostCamera;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inapp.InAppActivity;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;

/** Issue 11: the camera screen as the home tab opens it, on the host's back camera (stubs/host/camera). */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    @Before
    public void setUp() throws Exception {
        prepare();
    }

    @After
    public void tearDown() throws Exception {
        // System properties last for the whole JVM, so leaving this set would carry into later
        // tests.
        System.clearProperty(HostCamera.PICTURE_SETTING);
        release();
    }

    /** A picture with its left half red and its right half blue. */
    private static Bitmap halves(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[width * height];
        // The column i % width decides the colour; for width 400, columns 0 to 199 are red and the
        // rest blue; with an odd width the middle column is blue.
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % width < width / 2 ? Color.RED : Color.BLUE;
        // The stride equals the width because the array has no padding between rows.
        picture.setPixels(pixels, 0, width, 0, 0, width, height);
        return picture;
    }

    private static Bitmap cropped(CameraActivity activity) {
        // Expects the crop view to hold a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((android.graphics.drawable.BitmapDrawable) ((ImageView) activity.findViewById(R.id.crop_image)).getDrawable()).getBitmap();
    }

    @Test
    public void theBackCamerasPreviewShowsInTheWindowsAspectRatio() {
        CameraActivity activity = open().get();
        PreviewView preview = activity.findViewById(R.id.camera_view);
        // Waits for streaming so the preview has chosen its resolution.
        waitUntil(() -> preview.getPreviewStreamState().getValue() == PreviewView.StreamState.STREAMING);
        // 1 is CameraX's LENS_FACING_BACK.
        assertEquals(1, activity.lensFacing);
        // The aspect is checked by cross-multiplying, which avoids rounding, e.g. 640x480 gives
        // 4×480 = 3×640 = 1920.
        Size size = activity.preview.getResolutionInfo().getResolution();
        // the default window (320x470 dp) is nearer 4:3 than 16:9
        assertEquals(4 * size.getHeight(), 3 * size.getWidth());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aTallWindowGetsA16By9Preview() {
        // The 360x800 dp window is nearer 16:9 than 4:3.
        CameraActivity activity = open().get();
        Size size = activity.preview.getResolutionInfo().getResolution();
        // For example, 1920x1080 gives 16×1080 = 9×1920 = 17280.
        assertEquals(16 * size.getHeight(), 9 * size.getWidth());
    }

    @Test
    public void withNoCameraTheScreenSaysSoAndCloses() throws Exception {
        CameraManager manager = (CameraManager) context().getSystemService(Context.CAMERA_SERVICE);
        // Queried first so the manager shadow adds camera "0" now; removing it before the first
        // query would let that query add it back.
        manager.getCameraIdList();
        shadowOf(manager).removeCamera("0");
        CameraActivity activity = open().get();
        // With no camera found, the screen finishes during setup, shows the no-camera toast and
        // never binds a camera.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.msg_no_camera), ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.camera);
    }

    @Test
    public void theFlashTurnsTheTorchOnAndLeavingTheScreenTurnsItOff() {
        ActivityController<CameraActivity> controller = open();
        CameraActivity activity = controller.get();
        TextView label = activity.findViewById(R.id.tv_label_flash);
        tap(activity, R.id.layout_flash_toggle);
        // The label and icon change at once, while the torch state follows asynchronously and so
        // is waited on.
        assertEquals(activity.getString(R.string.label_flash_on), label.getText().toString());
        assertEquals(R.drawable.ic_flashlight_on, shadowOf(((ImageView) activity.findViewById(R.id.flash_toggle)).getDrawable()).getCreatedFromResId());
        waitUntil(() -> activity.camera.getCameraInfo().getTorchState().getValue() == TorchState.ON);
        // Pausing must switch the flash off: the label updates once the looper runs, and the torch
        // reports OFF later.
        controller.pause();
        idle();
        assertEquals(activity.getString(R.string.label_flash_off), label.getText().toString());
        waitUntil(() -> activity.camera.getCameraInfo().getTorchState().getValue() == TorchState.OFF);
    }

    @Test
    public void aCaptureShowsThePictureScaledToAtMost2100PixelsInTheCropView() throws Exception {
        // Set before the screen opens, naming the saved 400x300 red and blue picture.
        System.setProperty(HostCamera.PICTURE_SETTING, file("scene.png", halves(400, 300)).getPath());
        CameraActivity activity = open().get();
        waitUntil(() -> ((PreviewView) activity.findViewById(R.id.camera_view)).getPreviewStreamState().getValue() == PreviewView.StreamState.STREAMING);
        tap(activity, R.id.camera_capture_button);
        // Progress shows right after the tap, before the capture finishes.
        assertTrue(shown(activity, R.id.progress_layout));
        waitUntil(activity::isImageCaptured);
        Bitmap picture = cropped(activity);
        // the 4000x3000 capture, sampled down by 2
        assertEquals(2000, picture.getWidth());
        assertEquals(1500, picture.getHeight());
        // the camera saw the named picture (red on its left), not the plain grey frame
        assertTrue(Color.red(picture.getPixel(300, 750)) > 200 && Color.blue(picture.getPixel(300, 750)) < 60);
        // After a capture the crop view and the done button show, while the progress and camera
        // container hide.
        assertTrue(shown(activity, R.id.crop_layout));
        assertTrue(shown(activity, R.id.layout_done));
        assertFalse(shown(activity, R.id.progress_layout));
        assertFalse(shown(activity, R.id.camera_container));
    }

    /** Issue 24, find 1: a square picture above 2100 pixels is sampled down as well. */
    @Test
    public void aSquareCaptureAbove2100PixelsIsSampledDown() throws Exception {
        CameraActivity activity = open().get();
        // Feeds a 3000x3000 bitmap straight into the capture coroutine, skipping the camera.
        new CapturedBitmapCoroutine(activity, halves(3000, 3000), null).invoke(null, null);
        waitUntil(activity::isImageCaptured);
        // 3000 is above 2100, so sampling by 2 gives 1500 even though both sides are equal.
        assertEquals(1500, cropped(activity).getWidth());
    }

    @Test
    public void aCaptureErrorHidesTheProgress() {
        CameraActivity activity = open().get();
        // With no use cases bound the capture fails, so the error path must hide the progress.
        activity.cameraProvider.unbindAll();
        tap(activity, R.id.camera_capture_button);
        waitUntil(() -> !shown(activity, R.id.progress_layout));
        assertFalse(activity.isImageCaptured());
    }

    @Test
    public void aPictureFromTheGalleryShowsInTheCropView() throws Exception {
        CameraActivity activity = open().get();
        // 300x200 is under 2100, so the picked image is shown at its own size.
        Bitmap picture = pickAndShow(activity, file("pick.png", halves(300, 200)));
        assertEquals(300, picture.getWidth());
        assertEquals(200, picture.getHeight());
        assertTrue(shown(activity, R.id.crop_layout));
        assertFalse(shown(activity, R.id.progress_layout));
    }

    @Test
    public void aPickThatFailsToLoadReturnsToTheCamera() throws Exception {
        CameraActivity activity = open().get();
        // A file in the cache directory that is never written, so loading it fails.
        pick(activity, new File(context().getCacheDir(), "gone.png"));
        assertTrue(shown(activity, R.id.progress_layout));
        waitUntil(() -> !shown(activity, R.id.progress_layout));
        assertFalse(activity.isImageCaptured());
        assertTrue(shown(activity, R.id.camera_container));
        assertFalse(shown(activity, R.id.crop_layout));
    }

    @Test
    public void rotateTurnsThePictureAQuarterClockwise() throws Exception {
        CameraActivity activity = open().get();
        pickAndShow(activity, file("pick.png", halves(300, 200)));
        tap(activity, R.id.layout_rotate);
        Bitmap turned = cropped(activity);
        // A quarter turn clockwise makes the 300x200 picture 200x300, and its red left half
        // becomes the top half: (100, 50) is red and (100, 250) is blue.
        assertEquals(200, turned.getWidth());
        assertEquals(300, turned.getHeight());
        assertEquals(Color.RED, turned.getPixel(100, 50));
        assertEquals(Color.BLUE, turned.getPixel(100, 250));
    }

    @Test
    public void retakeGoesBackToTheCamera() throws Exception {
        CameraActivity activity = open().get();
        pickAndShow(activity, file("pick.png", halves(300, 200)));
        // Cleared so the wait below proves that retake binds a camera again.
        activity.camera = null;
        tap(activity, R.id.layout_retake);
        assertFalse(activity.isImageCaptured());
        assertFalse(shown(activity, R.id.crop_layout));
        assertTrue(shown(activity, R.id.camera_container));
        assertTrue(shown(activity, R.id.camera_capture_button));
        waitUntil(() -> activity.camera != null);
    }

    @Test
    public void doneSendsAnUnpaidUserToTheSubscriptionScreenAndOnlyAPurchaseThereCrops() throws Exception {
        CameraActivity activity = open().get();
        pickAndShow(activity, file("pick.png", halves(300, 200)));
        tap(activity, R.id.layout_done);
        // Done opens InAppActivity for a result instead of cropping.
        ShadowActivity.IntentForResult subscription = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(InAppActivity.class.getName(), subscription.intent.getComponent().getClassName());
        assertEquals("pro_camera", subscription.intent.getStringExtra("from"));
        assertEquals(18, subscription.requestCode);
        // A returned result whose isPurchased is "failed" must not start cropping, so the progress
        // stays hidden.
        shadowOf(activity).receiveResult(subscription.intent, Activity.RESULT_OK, new Intent().putExtra("isBilling", "yes").putExtra("isPurchased", "failed"));
        idle();
        assertFalse(shown(activity, R.id.progress_layout));
    }

    @Test
    public void aPickedLanguageIsSavedAndShownAndSwapExchangesThem() {
        CameraActivity activity = open().get();
        tap(activity, R.id.layout_lang_select_input);
        ShadowActivity.IntentForResult languages = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LanguagesActivity.class.getName(), languages.intent.getComponent().getClassName());
        assertEquals(10, languages.requestCode);
        // A source of input_language_ocr targets the input side: its name is shown and its code is
        // saved under input_lang_code.
        shadowOf(activity).receiveResult(languages.intent, Activity.RESULT_OK, new Intent().putExtra("source", "input_language_ocr")
                .putExtra("language_name", "French").putExtra("language_code", "fr").putExtra("language_meaning", "Français"));
        idle();
        assertEquals("French", ((TextView) activity.findViewById(R.id.tv_cam_lang_from)).getText().toString());
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(context()).getString("input_lang_code", null));
        // Swap exchanges both labels and both stored codes, moving the existing Spanish target to
        // the input side.
        tap(activity, R.id.iv_switch_lang_cam);
        assertEquals("Spanish", ((TextView) activity.findViewById(R.id.tv_cam_lang_from)).getText().toString());
        assertEquals("French", ((TextView) activity.findViewById(R.id.tv_cam_lang_to)).getText().toString());
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(context()).getString("input_lang_code", null));
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(context()).getString("translated_lang_code", null));
    }

    @Test
    public void backClosesTheCropViewThenTheScreen() throws Exception {
        CameraActivity activity = open().get();
        pickAndShow(activity, file("pick.png", halves(300, 200)));
        // The first back press leaves the crop view for the camera without finishing.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isImageCaptured());
        assertTrue(shown(activity, R.id.camera_container));
        assertFalse(activity.isFinishing());
        // With the camera showing, a second back press finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnpaidUserSeesTheBannerAndTheMenuOpensTheFeedbackMail() {
        CameraActivity activity = open().get();
        FrameLayout banner = activity.findViewById(R.id.ad_camera);
        // For an unpaid user the banner container's first child is an AdView.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // clickMenuItem runs the activity's options-item handler for R.id.feedback.
        shadowOf(activity).clickMenuItem(R.id.feedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent sits in the chooser's EXTRA_INTENT and uses "mailto:" with no address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }
}
