/*
 * Exercises the app's data layer as the application's Koin graph wires it. Objects come from
 * GlobalContext by class, suspending repository calls run under runBlocking, and asynchronous
 * results are awaited by pumping the main looper. The tests cover translation through the local
 * server and its failure path, the ordering, favouriting and deletion of history LiveData, and
 * per-origin saving of picked languages with a cap on recents. They also check stored preference
 * defaults, the locale wrapper, and that every view model shares one repository.
 */
package translate.all.language.translatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.TranslationRepository;
import app.history.DeleteSelectedItemCoroutine;
import app.history.HistoryViewModel;
import app.languages.LanguageData;
import app.languages.LanguageSelectHandler;
import app.ui.main.MainViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import translate.all.language.translatorapp.dao.TranslationDaoImpl;
import translate.all.language.translatorapp.db.Language;
import translate.all.language.translatorapp.db.Translation;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;
import translationserver.TranslationServer;
import ui.conversation.listeners.ConversationViewModel;

/** Issue 3: the data layer through the Koin graph that AllTranslationApp starts. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private static <T> T get(Class<T> type) {
        // Looks up a definition by Kotlin class with no qualifier or parameters; Koin throws if it
        // holds no definition for the type.
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** Runs the main looper, where AsyncTask results and LiveData values arrive, until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 600 passes of about 50 ms of real sleep each, so roughly 30 seconds, before the
        // final assert fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            // idle runs only tasks already due and does not move the looper's clock, unlike
            // idleFor.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs one suspending call of the app to its end. */
    private static void run(Function2<CoroutineScope, Continuation<? super Unit>, Object> call) throws InterruptedException {
        // Blocks this thread until the suspending call finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    @Test
    public void translatesThroughTheEndpoint() throws Exception {
        TranslationServer.start();
        // An array lets the callback lambdas store results: index 0 holds the source text and
        // index 1 the translation.
        String[] reply = new String[2];
        get(TranslationRepository.class).translate("Hello world", "en", "es", failed -> Unit.INSTANCE, (source, text) -> {
            reply[0] = source;
            reply[1] = text;
            return Unit.INSTANCE;
        });
        await(() -> reply[1] != null);
        assertEquals("Hello world", reply[0]);
        // Lower-cased so only the words are checked, not the server's capitalisation.
        assertEquals("hola mundo", reply[1].toLowerCase());
    }

    @Test
    public void uncoveredPairReachesTheFailureCallback() throws Exception {
        TranslationServer.start();
        // A boxed Boolean, so null means the failure callback has not run yet.
        Boolean[] failed = new Boolean[1];
        String[] reply = new String[1];
        get(TranslationRepository.class).translate("Hello", "en", "fr", value -> {
            failed[0] = value;
            return Unit.INSTANCE;
        }, (source, text) -> {
            reply[0] = text;
            return Unit.INSTANCE;
        });
        // Waits on the failure callback; for en to fr the success callback must never run.
        await(() -> failed[0] != null);
        assertEquals(Boolean.TRUE, failed[0]);
        assertNull(reply[0]);
    }

    @Test
    public void historyIsListedNewestFirstFavouritedAndDeleted() throws Exception {
        TranslationRepository repository = get(TranslationRepository.class);
        HistoryViewModel history = get(HistoryViewModel.class);
        List<List<Translation>> all = new ArrayList<>();
        List<List<Translation>> favorites = new ArrayList<>();
        // observeForever needs no lifecycle owner; each emission is appended, so the last element
        // is the current list.
        history.translations.observeForever(all::add);
        history.bookmarks.observeForever(favorites::add);
        for (String word : new String[]{"one", "two"}) {
            // Saved one after another, so "two" is the newer row.
            run((scope, c) -> repository.saveTranslation(new Translation(null, word, word + "!", "English", "en",
                    "English", "Spanish", "es", "Español", false), c));
        }
        // Earlier emissions may hold fewer rows, so the wait is for a list of two.
        await(() -> !all.isEmpty() && all.get(all.size() - 1).size() == 2);
        List<Translation> rows = all.get(all.size() - 1);
        // Newest first: "two", saved last, is at index 0.
        assertEquals("two", rows.get(0).getInputWord());
        Translation one = rows.get(1);
        // Marks "one" as a favourite; the bookmarks list should then hold only that row.
        run((scope, c) -> history.updateFavorite(one, c));
        await(() -> !favorites.isEmpty() && favorites.get(favorites.size() - 1).size() == 1);
        assertEquals("one", favorites.get(favorites.size() - 1).get(0).getInputWord());
        // invokeSuspend is called directly with runBlocking's continuation, which runs the
        // coroutine body without launching it.
        run((scope, c) -> new DeleteSelectedItemCoroutine(history, one).invokeSuspend(c));
        // Deleting the favourite must shrink both lists: history to one row and bookmarks to none.
        await(() -> all.get(all.size() - 1).size() == 1 && favorites.get(favorites.size() - 1).isEmpty());
        assertEquals("two", all.get(all.size() - 1).get(0).getInputWord());
    }

    @Test
    public void pickedLanguageIsSavedPerOriginAndRecentsKeepThree() throws Exception {
        TranslationRepository repository = get(TranslationRepository.class);
        for (String code : new String[]{"en", "fr", "it"}) {
            // Three input languages whose names equal their codes; "en" is also saved below as a
            // translation language, to check that origins are kept apart.
            run((scope, c) -> repository.saveLanguage(new Language(code, code, code, "US", "input_language"), c));
        }
        run((scope, c) -> repository.saveLanguage(new Language("en", "English", "English", "US", "translation_language"), c));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguagesActivity.class)
                .putExtra("type", "input_language").putExtra("selection_type", "text");
        LanguagesActivity activity = Robolectric.buildActivity(LanguagesActivity.class, intent).setup().get();
        // The three saved input languages show as recents when the picker opens.
        assertEquals(3, activity.recentLanguages.size());
        // Picking "de" as the input language while three recents are held drops "en", leaving [de,
        // fr, it].
        new LanguageSelectHandler(activity).invoke(new LanguageData(false, null, "de", "German", "Deutsch", "DE"), 0);
        await(() -> codes("input_language").equals("[de, fr, it]"));
        // The "en" saved under translation_language is untouched, so the cap applies per origin.
        assertEquals("[en]", codes("translation_language"));
    }

    private static String codes(String origin) {
        // Reads the table directly through the DAO's __db field, bypassing the repository.
        TranslationDaoImpl dao = (TranslationDaoImpl) get(TranslationRepository.class).translationDao;
        List<String> codes = new ArrayList<>();
        // Ordered by code so the result compares as one string whatever the insertion order.
        try (Cursor cursor = dao.__db.query("SELECT languageCode FROM languages WHERE origin = ? ORDER BY languageCode", new Object[]{origin})) {
            while (cursor.moveToNext()) codes.add(cursor.getString(0));
        }
        // List.toString gives the bracketed form, e.g. "[de, fr, it]".
        return codes.toString();
    }

    @Test
    public void pairDefaultsAreStoredAndTheChosenAppLanguageApplies() {
        TranslationRepository repository = get(TranslationRepository.class);
        // Nothing is stored at first; the read below must supply "es" and write it to preferences.
        assertFalse(repository.tinyDb.prefs.contains("translated_lang_code"));
        assertEquals("es", repository.getStringPreference("translated_lang_code"));
        assertEquals("es", repository.tinyDb.prefs.getString("translated_lang_code", ""));
        // commit writes synchronously, so wrapContext reads "de" at once.
        repository.tinyDb.prefs.edit().putString("language_key", "de").commit();
        Context context = AllTranslationApp.localeManager.wrapContext(RuntimeEnvironment.getApplication());
        // The wrapped context's first locale follows language_key.
        assertEquals("de", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void koinGraphResolvesEveryViewModelOnOneRepository() {
        TranslationRepository repository = get(TranslationRepository.class);
        // assertSame checks identity: one repository instance sits behind every view model.
        assertSame(repository, get(MainViewModel.class).translationRepo);
        assertSame(repository, get(HistoryViewModel.class).repository);
        // Two TranslationViewModel classes from different packages, named in full.
        assertSame(repository, get(app.languages.TranslationViewModel.class).translationRepo);
        assertSame(repository, get(app.camera.callbacks.TranslationViewModel.class).translationRepo);
        assertSame(repository, get(ConversationViewModel.class).repository);
    }
}
