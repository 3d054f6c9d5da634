/*
 * Tests the language picker by opening LanguagesActivity with the intent from
 * ExtensionsKt.createLanguageSelectionIntent for a type and a selection mode, then reading the
 * adapter's LanguageData as strings through rows(). Recent languages are seeded straight into the
 * Koin-provided TranslationRepository with runBlocking before the screen opens, so the list built
 * at start already holds them. tap() scrolls the RecyclerView to a row before clicking so a view
 * holder exists for it, and picks are read back from the shadow's result code and result intent.
 */
package translate.all.language.translatorapp.ui.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.language.dialog.TabTestSupport.idle;
import static app.language.dialog.TabTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.bitmap.ExtensionsKt;
import app.data.TranslationRepository;
import app.languages.LanguageData;
import app.ui.binding.LanguagesBindingBase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.db.Language;

/** Issue 7: the language picker, opened with the intent the home tab and the input screen send. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesActivityTest {
    /**
     * Replaced by each open() call, so later assertions read only the newest screen.
     */
    private LanguagesActivity activity;
    /**
     * The binding of the screen from the latest open().
     */
    private LanguagesBindingBase b;

    private void open(String type, String selection) {
        // The throwaway Activity only gives the shared helper a context, so the intent matches
        // what the home tab and input screen send.
        Intent intent = ExtensionsKt.createLanguageSelectionIntent(Robolectric.buildActivity(Activity.class).get(), type, selection);
        activity = Robolectric.buildActivity(LanguagesActivity.class, intent).setup().get();
        b = activity.binding;
        idle();
    }

    private static TranslationRepository repository() {
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(TranslationRepository.class), null, null);
    }

    /** Saves recent languages as a pick does, oldest first. */
    private static void recent(String origin, String... codes) throws InterruptedException {
        // Codes are saved in argument order, and the screen lists the newest first: saving "fr"
        // then "de" shows German above French.
        for (String code : codes) {
            Language language = find(repository().getSortedLanguages(), code);
            // Copies every field of the sorted entry except the last, which is set to origin, so a
            // recent entry belongs to one picker type.
            Language saved = new Language(language.getLanguageCode(), language.getLanguageName(), language.getLanguageMean(), language.getCountryCode(), origin);
            // runBlocking waits for the suspend save, so the row exists before the screen is
            // opened.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository().saveLanguage(saved, continuation));
        }
    }

    private static Language find(List<Language> languages, String code) {
        for (Language language : languages) {
            if (language.getLanguageCode().equals(code)) return language;
        }
        // An unknown code fails the test here, not later with a null language.
        throw new AssertionError("no language " + code);
    }

    /** The rows shown: a header as "# title", a language by its name. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (LanguageData item : activity.adapter.languages) {
            // Header rows are prefixed with "# " so they cannot be mistaken for a language name.
            rows.add(item.isHeader ? "# " + item.headerTitle : item.languageName);
        }
        return rows;
    }

    private List<String> names(List<Language> languages) {
        List<String> names = new ArrayList<>();
        for (Language language : languages) names.add(language.getLanguageName());
        return names;
    }

    private void tap(String name) {
        // Positions count header rows too, so they match adapter positions.
        int position = rows().indexOf(name);
        RecyclerView list = b.rvLanguages;
        // Scrolling first makes the list bind a holder for a row that may be off screen.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String label(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void recentLanguagesOfTheTypeShowAboveTheFullList() throws Exception {
        // Input-origin and translation-origin recents are seeded separately to show that each type
        // lists only its own.
        recent("input_language", "fr", "de");
        recent("translation_language", "it");
        open("input_language", "all");
        assertEquals(label(R.string.label_from_language), b.tvTitle.getText().toString());
        List<String> expected = new ArrayList<>(Arrays.asList("# " + label(R.string.label_recent_languages), "German", "French",
                "# " + label(R.string.label_all_languages)));
        expected.addAll(names(repository().getSortedLanguages()));
        // Input picker: a recent header, German then French, an all-languages header, then every
        // language in sorted order.
        assertEquals(expected, rows());

        // The OCR type has no recent section and lists languages in getLanguages order, not the
        // sorted one.
        open("input_language_ocr", "all");
        expected = new ArrayList<>(List.of("# " + label(R.string.label_all_languages)));
        expected.addAll(names(repository().getLanguages()));
        assertEquals(expected, rows());

        open("translation_language", "all");
        assertEquals(label(R.string.label_to_language), b.tvTitle.getText().toString());
        // The translation picker shows only Italian under its recent header.
        assertEquals(Arrays.asList("# " + label(R.string.label_recent_languages), "Italian"), rows().subList(0, 2));
    }

    @Test
    public void searchFiltersAsYouTypeAndClosingRestoresTheFullList() throws Exception {
        recent("input_language", "fr");
        open("input_language", "all");
        // ivClear opens the search view.
        b.ivClear.performClick();
        idle();
        assertTrue(b.searchView.isSearchOpen());
        assertEquals(View.VISIBLE, b.searchView.getVisibility());
        b.searchView.searchTextView.setText("SPAN");
        // "SPAN" in capitals still matches Spanish, and the filtered list has only the
        // all-languages header and that row.
        assertEquals(Arrays.asList("# " + label(R.string.label_all_languages), "Spanish"), rows());

        // Back first closes the search and keeps the screen open.
        activity.onBackPressed();
        idle();
        assertFalse(b.searchView.isSearchOpen());
        assertEquals(View.GONE, b.searchView.getVisibility());
        assertFalse(activity.isFinishing());
        // The list after closing holds one header plus every sorted language, and no recent
        // section.
        assertEquals(1 + repository().getSortedLanguages().size(), rows().size());
    }

    @Test
    public void aPickIsReturnedAndKeptAsOneOfThreeRecentLanguages() throws Exception {
        // Three recents already exist, so a new pick shows whether the oldest one drops out.
        recent("translation_language", "fr", "de", "it");
        open("translation_language", "all");
        tap("Arabic");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result carries the picker type as "source" and the picked name, code and native
        // name.
        assertEquals(Arrays.asList("translation_language", "Arabic", "ar", "العربية"), Arrays.asList(result.getStringExtra("source"),
                result.getStringExtra("language_name"), result.getStringExtra("language_code"), result.getStringExtra("language_meaning")));

        // The save runs after the screen finishes, so the screen is reopened until Arabic is
        // newest and French, the oldest, is gone, leaving three.
        waitUntil(() -> {
            open("translation_language", "all");
            return rows().subList(1, 4).equals(Arrays.asList("Arabic", "Italian", "German"));
        });
        // Index 4 is the all-languages header, so exactly three recent rows sit above it.
        assertEquals("# " + label(R.string.label_all_languages), rows().get(4));
    }

    @Test
    public void micModeRefusesALanguageWithoutSpeechInput() {
        // Mic mode refuses a language without speech input: the screen stays open and the toast
        // adds the name between spaces.
        open("input_language", "mic");
        tap("Belarusian");
        assertFalse(activity.isFinishing());
        assertEquals(label(R.string.message_speech_input_not) + " Belarusian ", ShadowToast.getTextOfLatestToast());
        // Arabic has speech input, so this pick is accepted and the screen finishes.
        tap("Arabic");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsNoResultAndTheNativeAdShows() {
        open("input_language", "all");
        // The native ad container is visible for a user who is not premium.
        assertEquals(View.VISIBLE, b.containerAd.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back with no pick finishes with RESULT_CANCELED, so the caller gets no language.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
