/*
 * Runs the camera screen end to end, from a picked picture to recognised, translated and saved
 * text. Each test draws lines of black text on a white bitmap, picks it through the gallery, taps
 * Done and declines the subscription screen. It then waits on the screen's views, a toast or the
 * saved translation rows. prepare and release surround every test so the camera, Glide and
 * file-serving state start fresh. Two tests choose the other recognizer through a Remote Config
 * default before the screen opens.
 */
package translate.all.language.translatorapp.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static translate.all.language.translatorapp.ui.camera.CameraTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.data.TranslationRepository;
import kotlin.jvm.internal.Reflection;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.db.Translation;

/**
 * Issue 12: after Done, the cropped picture's text is recognised (stand-in: Tesseract), translated
 * (stand-in server) and saved, and can go back to the home tab. Native graphics, to print the text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTextTest {
    @Before
    public void setUp() throws Exception {
        prepare();
    }

    @After
    public void tearDown() throws Exception {
        release();
    }

    /** Printed lines of text, black on white. */
    private static Bitmap printed(String... lines) {
        return printed(180, lines);
    }

    /** Lines the given number of pixels apart. */
    private static Bitmap printed(int spacing, String... lines) {
        // The height leaves 150 pixels above the first baseline and 90 below the last. For
        // example, three lines at the default spacing of 180 give a 1200 by 600 bitmap with
        // baselines at 150, 330 and 510. A single line gives a height of 240.
        Bitmap picture = Bitmap.createBitmap(1200, spacing * (lines.length - 1) + 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        Canvas canvas = new Canvas(picture);
        // An empty string draws nothing, so it leaves a blank line of the given spacing between
        // its neighbours.
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 60, 150 + spacing * i, paint);
        return picture;
    }

    /** Picks the picture, taps Done and closes the subscription screen (the unpaid user's way on). */
    private static CameraActivity cropAndRecognise(Bitmap picture) throws Exception {
        CameraActivity activity = open().get();
        pickAndShow(activity, file("text.png", picture));
        tap(activity, R.id.layout_done);
        // The next activity started for a result is taken to be the subscription screen. It is
        // answered with RESULT_CANCELED and no data.
        ShadowActivity.IntentForResult subscription = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(subscription.intent, Activity.RESULT_CANCELED, null);
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<Translation> savedRows() {
        // The repository comes from the Koin global container, looked up by its Kotlin class with
        // no qualifier or parameters. The test therefore reads the same instance the app saves
        // through.
        TranslationRepository repository = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(TranslationRepository.class), null, null);
        LiveData<List<Translation>> rows = repository.allTranslations;
        // LiveData keeps its value current only while it has an active observer, and this empty
        // observer provides one. It is never removed, so each call adds another observer.
        rows.observeForever(list -> { });
        idle();
        // A value that has not loaded yet counts as no rows.
        return rows.getValue() == null ? Collections.emptyList() : rows.getValue();
    }

    @Test
    public void thePicturesTextIsRecognisedTranslatedAndSaved() throws Exception {
        CameraActivity activity = cropAndRecognise(printed("Good morning my friend"));
        // The translation view becoming visible marks that recognition and translation have both
        // finished.
        waitUntil(() -> shown(activity, R.id.tv_ocr_output));
        assertEquals("Good morning my friend", text(activity, R.id.tv_ocr_input).trim());
        String translation = text(activity, R.id.tv_ocr_output);
        assertFalse(translation.isEmpty());
        assertNotEquals("Good morning my friend", translation);
        assertTrue(shown(activity, R.id.iv_more_ocr));
        // savedRows idles on every call, so this wait also gives the save time to finish.
        waitUntil(() -> savedRows().size() == 1);
        Translation row = savedRows().get(0);
        assertEquals("Good morning my friend", row.getInputWord().trim());
        assertEquals(translation, row.getTranslation());
        assertEquals("es", row.getCodeTranslated());
    }

    @Test
    public void textInAnotherListedLanguageSwitchesTheSourceLanguage() throws Exception {
        // The target is English and the source French, so the Spanish text matches neither. The
        // test expects the screen to detect Spanish and switch only the source.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("translated_lang_name", "English")
                .putString("translated_lang_code", "en").putString("translated_lang_meaning", "English").apply();
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("input_lang_name", "French")
                .putString("input_lang_code", "fr").putString("input_lang_meaning", "Français").apply();
        CameraActivity activity = cropAndRecognise(printed("El niño está aquí"));
        waitUntil(() -> shown(activity, R.id.tv_ocr_output));
        assertEquals("es", activity.inputLangCode);
        assertEquals(activity.inputLangName, text(activity, R.id.tv_cam_lang_from));
        // The switch must reach the field, the label at the top and the stored preference.
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(context()).getString("input_lang_code", null));
    }

    @Test
    public void theCloudRecognizerHandsOnAllTheTextAtOnce() throws Exception {
        // A default applies when Remote Config has no fetched value. Setting is_detection_firebase
        // to true here selects the other recognizer.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_detection_firebase", true));
        CameraActivity cloud = cropAndRecognise(printed("Good morning", "", "my friend"));
        waitUntil(() -> shown(cloud, R.id.tv_ocr_output));
        assertEquals("Good morning my friend", text(cloud, R.id.tv_ocr_input).trim());
        waitUntil(() -> !savedRows().isEmpty());
        // One more idle after the first row appears, so a late second save would be counted before
        // the size is checked.
        idle();
        assertEquals(1, savedRows().size());
    }

    /** Issue 24, find 9: a last block of several lines is handed on once, whole. */
    @Test
    public void aLastBlockOfSeveralLinesIsHandedOnOnce() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_detection_firebase", true));
        // The lines are 100 pixels apart, closer than the default 180.
        CameraActivity cloud = cropAndRecognise(printed(100, "Good morning", "my friend"));
        // The saved input is matched exactly, including the trailing space that the shown text
        // loses to trim.
        waitUntil(() -> savedRows().stream().anyMatch(row -> row.getInputWord().equals("Good morning my friend ")));
        assertEquals("Good morning my friend", text(cloud, R.id.tv_ocr_input).trim());
        assertEquals(1, savedRows().size());
    }

    @Test
    public void aBlankPictureSaysNoTextWasDetected() throws Exception {
        // A plain white 600 by 300 bitmap holds no text at all.
        Bitmap blank = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        CameraActivity activity = cropAndRecognise(blank);
        waitUntil(() -> activity.getString(R.string.error_No_text_detected).equals(ShadowToast.getTextOfLatestToast()));
        // After the no-text toast, the progress layout must be hidden again and no result shown.
        assertFalse(shown(activity, R.id.progress_layout));
        assertFalse(activity.isOcrResultShown());
    }

    @Test
    public void theMoreButtonReturnsTheTextItsTranslationAndTheLanguages() throws Exception {
        CameraActivity activity = cropAndRecognise(printed("Good morning my friend"));
        waitUntil(() -> shown(activity, R.id.iv_more_ocr));
        tap(activity, R.id.iv_more_ocr);
        // Tapping more finishes the screen with RESULT_OK. It hands back the recognised text, its
        // translation, both language codes and the target's name from the prepared preferences.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Good morning my friend", result.getStringExtra("inputWord"));
        assertEquals(text(activity, R.id.tv_ocr_output), result.getStringExtra("translatedWord"));
        assertEquals("en", result.getStringExtra("input_lang_code"));
        assertEquals("es", result.getStringExtra("translated_lang_code"));
        assertEquals("Spanish", result.getStringExtra("translated_lang_name"));
    }
}
