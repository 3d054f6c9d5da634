/*
 * Exposes the translation table as two Room LiveData streams, all rows newest-id-first and
 * favourites only, built once in the constructor from the concrete TranslationDaoImpl's
 * invalidation tracker so observers re-query when the table changes. Two hard-coded language
 * lists, 99 sorted entries and 58 unsorted entries, are built lazily and cached in public fields.
 * The constructor fills both lists eagerly, so later getter calls return the cached copies.
 * Preferences are read and written through the PreferencesHelper's prefs, and missing language
 * preferences get defaults that are written back. Translation requests start a TranslateTask, and
 * saves hop to the IO dispatcher as suspend-style calls taking a Continuation.
 */
package app.data;

import androidx.lifecycle.LiveData;

import androidx.room.RoomSQLiteQuery;

import app.bitmap.PreferencesHelper;
import app.bitmap.TranslateTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import translate.all.language.translatorapp.dao.AllTranslationsCallable;
import translate.all.language.translatorapp.dao.TranslationDao;
import translate.all.language.translatorapp.dao.TranslationDaoImpl;
import translate.all.language.translatorapp.dao.TranslationsCallable;
import translate.all.language.translatorapp.db.Language;
import translate.all.language.translatorapp.db.Translation;

// Gives access to the stored translations, the language lists and the preferences, and starts translation tasks
public final class TranslationRepository {
    /**
     * Re-queried whenever Room reports a change to the translation table; rows come ordered by id
     * descending, so the largest id is the first element.
     */
    public final LiveData<List<Translation>> allTranslations;
    /**
     * Same table and invalidation trigger as allTranslations, but filtered to rows whose
     * isFavorite column matches the bound value 1.
     */
    public final LiveData<List<Translation>> favoriteTranslations;
    public final TranslationDao translationDao;
    /**
     * Every preference read and write in this class goes through this helper's prefs object.
     */
    public final PreferencesHelper tinyDb;
    /**
     * Snapshot of "is_premium" taken once at construction, defaulting to false; a later write to
     * that preference does not change this field on an existing instance.
     */
    public final boolean isPremium;
    /**
     * Cache for getLanguages; public and mutable, so setting it to null or emptying it makes the
     * next getLanguages call rebuild a fresh list.
     */
    public ArrayList<Language> languages;
    /**
     * Cache for getSortedLanguages, with the same rebuild-on-null-or-empty rule as languages.
     */
    public ArrayList<Language> sortedLanguages;

    /**
     * Order matters: the dao and helper fields must be assigned before the live queries and
     * preference reads below use them, and both language caches are filled last.
     */
    public TranslationRepository(TranslationDao translationDao, PreferencesHelper tinyDB) {
      Intrinsics.checkNotNullParameter(translationDao, "translationDao");
      Intrinsics.checkNotNullParameter(tinyDB, "tinyDB");
      this.translationDao = translationDao;
      this.tinyDb = tinyDB;
      // The constructor needs the concrete TranslationDaoImpl, because it reaches into its
      // database to build the live queries. Any other TranslationDao passed in makes this cast throw
      // ClassCastException.
      TranslationDaoImpl daoImpl = (TranslationDaoImpl) translationDao;
      // The second argument is the number of bind slots; this query has no placeholders, so it is
      // 0.
      RoomSQLiteQuery allQuery = RoomSQLiteQuery.acquire("SELECT * FROM translation ORDER BY id DESC", 0);
      this.allTranslations = daoImpl.__db.getInvalidationTracker().createLiveData(new String[]{"translation"}, false, new AllTranslationsCallable(daoImpl, allQuery));
      // One placeholder, so one bind slot is reserved.
      RoomSQLiteQuery favoriteQuery = RoomSQLiteQuery.acquire("SELECT * FROM  translation WHERE isFavorite LIKE ?", 1);
      // Binds 1 into slot 1; Room stores booleans as integers 0 or 1, so the LIKE match selects
      // rows whose flag is true.
      favoriteQuery.bindLong(1, 1);
      this.favoriteTranslations = daoImpl.__db.getInvalidationTracker().createLiveData(new String[]{"translation"}, false, new TranslationsCallable(daoImpl, favoriteQuery));
      // read but not used
      tinyDB.prefs.getInt("action_counter", 0);
      this.isPremium = tinyDB.prefs.getBoolean("is_premium", false);
      // read but not used
      tinyDB.prefs.getInt("dl_language", -1);
      // Called for their side effect of filling sortedLanguages and languages, so both caches are
      // non-empty before any outside caller asks for them.
      this.getSortedLanguages();
      this.getLanguages();
   }
    /**
     * Only the text and both language codes are null-checked; the two callbacks are passed on
     * unchecked inside a RepositoryCallbacks together with inputText, and the outcome reaches the
     * caller only through those callbacks, not as a return value.
     */
    public final  void translate(String inputText, String inputLanguageCode, String translatedLanguageCode, Function1<? super Boolean, Unit> errorCallback, Function2<? super String, ? super String, Unit> resultCallback) {

        // A null argument throws here, before any task is created.
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        Intrinsics.checkNotNullParameter(inputLanguageCode, "inputLanguageCode");
        Intrinsics.checkNotNullParameter(translatedLanguageCode, "translatedLanguageCode");

        // Each call builds its own task and callback adapter, so concurrent translate calls do not
        // share state in this class.
        TranslateTask task = new TranslateTask(
                new RepositoryCallbacks(
                        errorCallback,
                        resultCallback,
                        inputText
                ),
                inputText,
                inputLanguageCode,
                translatedLanguageCode
                );
        // translate returns as soon as execute returns; any result or error is delivered later
        // through the callbacks held by RepositoryCallbacks.
        task.execute();
    }


   /**
    * Returns the cached list when it exists and has at least one element; otherwise builds 99
    * entries, sorts them with LanguageNameComparator.INSTANCE, caches the result and returns it.
    */
   public final ArrayList<Language> getSortedLanguages() {
      // An empty cached list counts the same as null, so an emptied cache is replaced rather than
      // returned.
      ArrayList<Language> cached = this.sortedLanguages;
      if (cached != null) {
         Intrinsics.checkNotNull(cached);
         if (cached.size() > 0) {
            cached = this.sortedLanguages;
            Intrinsics.checkNotNull(cached);
            return cached;
         }
      }

      // Entries are added in roughly English-name order but not strictly; for example "Filipino"
      // is added after "Frisian". The comparator alone decides the final positions.
      ArrayList<Language> languages = new ArrayList<>();
      languages.add(new Language("af", "Afrikaans", "Afrikaans", "ZA", null, 16, null));
      languages.add(new Language("sq", "Albanian", "shqiptar", "AL", null, 16, null));
      languages.add(new Language("am", "Amharic", "አማርኛ", "ET", null, 16, null));
      languages.add(new Language("ar", "Arabic", "العربية", "SA", null, 16, null));
      languages.add(new Language("hy", "Armenian", "հայերեն", "AM", null, 16, null));
      languages.add(new Language("az", "Azerbaijani", "Azərbaycan", "AZ", null, 16, null));
      languages.add(new Language("eu", "Basque", "Euskal", "ES", null, 16, null));
      languages.add(new Language("be", "Belarusian", "Беларус", "BY", null, 16, null));
      languages.add(new Language("bn", "Bengali", "বাংলা", "BD", null, 16, null));
      languages.add(new Language("bs", "Bosnian", "bosanski", "BA", null, 16, null));
      languages.add(new Language("bg", "Bulgarian", "Български", "BG", null, 16, null));
      languages.add(new Language("ca", "Catalan", "Català", "ES", null, 16, null));
      languages.add(new Language("ceb", "Cebuano", "Cebuano", "PH", null, 16, null));
      languages.add(new Language("zh", "Chinese", "中文", "CN", null, 16, null));
      languages.add(new Language("co", "Corsican", "Corsu", "FR", null, 16, null));
      languages.add(new Language("hr", "Croatian", "Hrvatski", "HR", null, 16, null));
      languages.add(new Language("cs", "Czech", "Čeština", "CZ", null, 16, null));
      languages.add(new Language("da", "Danish", "Dansk", "DK", null, 16, null));
      languages.add(new Language("nl", "Dutch", "Nederlands", "NL", null, 16, null));
      languages.add(new Language("en", "English", "English", "US", null, 16, null));
      languages.add(new Language("eo", "Esperanto", "Esperanto", "AAE", null, 16, null));
      languages.add(new Language("et", "Estonian", "Eesti", "EE", null, 16, null));
      languages.add(new Language("fi", "Finnish", "Suomi", "FI", null, 16, null));
      languages.add(new Language("fr", "French", "Français", "FR", null, 16, null));
      languages.add(new Language("fy", "Frisian", "Frysk", "DE", null, 16, null));
      languages.add(new Language("tl", "Filipino", "Pilipino", "PH", null, 16, null));
      languages.add(new Language("gl", "Galician", "Galego", "ES", null, 16, null));
      languages.add(new Language("ka", "Georgian", "ქართული", "GE", null, 16, null));
      languages.add(new Language("de", "German", "Deutsch", "DE", null, 16, null));
      languages.add(new Language("el", "Greek", "Ελληνικά", "GR", null, 16, null));
      languages.add(new Language("gu", "Gujarati", "ગુજરાતી", "IN", null, 16, null));
      languages.add(new Language("ht", "Haitian Creole", "Haitian Creole Version", "HT", null, 16, null));
      languages.add(new Language("ha", "Hausa", "Hausa", "NG", null, 16, null));
      languages.add(new Language("haw", "Hawaiian", "\u02bb .lelo Hawai\u02bbi", "AAH", null, 16, null));
      languages.add(new Language("he", "Hebrew", "עברית", "IL", null, 16, null));
      languages.add(new Language("hi", "Hindi", "हिंदी", "IN", null, 16, null));
      languages.add(new Language("hmn", "Hmong", "Hmong", "CN", null, 16, null));
      languages.add(new Language("hu", "Hungarian", "Magyar", "HU", null, 16, null));
      languages.add(new Language("is", "Icelandic", "Íslensku", "IS", null, 16, null));
      languages.add(new Language("ig", "Igbo", "Ndi Igbo", "NG", null, 16, null));
      languages.add(new Language("id", "Indonesian", "Indonesia", "ID", null, 16, null));
      languages.add(new Language("ga", "Irish", "Gaeilge", "IE", null, 16, null));
      languages.add(new Language("it", "Italian", "Italiano", "IT", null, 16, null));
      languages.add(new Language("ja", "Japanese", "日本語", "JP", null, 16, null));
      languages.add(new Language("jw", "Javanese", "Basa jawa", "ID", null, 16, null));
      languages.add(new Language("kn", "Kannada", "ಕನ್ನಡ", "IN", null, 16, null));
      languages.add(new Language("kk", "Kazakh", "Қазақ", "KZ", null, 16, null));
      languages.add(new Language("km", "Khmer", "\u1781\u1781\u17d2\u1798\u17c2\u179a\u17d4", "TH", null, 16, null));
      languages.add(new Language("ko", "Korean", "한국어", "KR", null, 16, null));
      languages.add(new Language("ku", "Kurdish", "Kurdî", "IQ", null, 16, null));
      languages.add(new Language("ky", "Kyrgyz", "Кыргызча", "IQ", null, 16, null));
      languages.add(new Language("lo", "Lao", "ລາວ", "TH", null, 16, null));
      languages.add(new Language("la", "Latin", "Latine", "IT", null, 16, null));
      languages.add(new Language("lv", "Latvian", "Latviešu valoda", "LV", null, 16, null));
      languages.add(new Language("lt", "Lithuanian", "Lietuvių", "LT", null, 16, null));
      languages.add(new Language("lb", "Luxembourgish", "Lëtzebuergesch", "LU", null, 16, null));
      languages.add(new Language("mk", "Macedonian", "Македонски", "MK", null, 16, null));
      languages.add(new Language("mg", "Malagasy", "Malagasy", "MG", null, 16, null));
      languages.add(new Language("ms", "Malay", "Bahasa Melayu", "MY", null, 16, null));
      languages.add(new Language("ml", "Malayalam", "മലയാളം", "IN", null, 16, null));
      languages.add(new Language("mt", "Maltese", "Il-Malti", "MT", null, 16, null));
      languages.add(new Language("mi", "Maori", "Maori", "NZ", null, 16, null));
      languages.add(new Language("mr", "Marathi", "मराठी", "IN", null, 16, null));
      languages.add(new Language("mn", "Mongolian", "Монгол", "MN", null, 16, null));
      languages.add(new Language("my", "Myanmar", "မြန်မာ", "MM", null, 16, null));
      languages.add(new Language("ne", "Nepali", "नेपाली", "NP", null, 16, null));
      languages.add(new Language("nb", "Norwegian", "Norsk", "NO", null, 16, null));
      languages.add(new Language("ps", "Pashto", "پښتو", "PK", null, 16, null));
      languages.add(new Language("fa", "Persian", "\u0641\u0627\u0631\u0633\u06cc", "IR", null, 16, null));
      languages.add(new Language("pl", "Polish", "Polski", "PL", null, 16, null));
      languages.add(new Language("pt", "Portuguese", "Português", "PT", null, 16, null));
      languages.add(new Language("pa", "Punjabi", "ਪੰਜਾਬੀ", "IN", null, 16, null));
      languages.add(new Language("ro", "Romanian", "Română", "RO", null, 16, null));
      languages.add(new Language("ru", "Russian", "P\u0443\u0441\u0441\u043a\u0438\u0439", "RU", null, 16, null));
      languages.add(new Language("gd", "Scots Gaelic", "Gàidhlig na h-Alba", "GB", null, 16, null));
      languages.add(new Language("sr", "Serbian", "Српски", "RS", null, 16, null));
      languages.add(new Language("sn", "Shona", "Shona", "ZW", null, 16, null));
      languages.add(new Language("sd", "Sindhi", "سنڌي", "PK", null, 16, null));
      languages.add(new Language("sk", "Slovak", "Slovenský", "SK", null, 16, null));
      languages.add(new Language("sl", "Slovenian", "Slovenščina", "SL", null, 16, null));
      languages.add(new Language("so", "Somali", "Soomaali", "SO", null, 16, null));
      languages.add(new Language("es", "Spanish", "Español", "ES", null, 16, null));
      languages.add(new Language("su", "Sundanese", "Urang Sunda", "ID", null, 16, null));
      languages.add(new Language("sw", "Swahili", "Kiswahili", "CD", null, 16, null));
      languages.add(new Language("sv", "Swedish", "Svenska", "SE", null, 16, null));
      languages.add(new Language("tg", "Tajik", "Точик", "TJ", null, 16, null));
      languages.add(new Language("ta", "Tamil", "தமிழ்", "IN", null, 16, null));
      languages.add(new Language("te", "Telugu", "తెలుగు", "IN", null, 16, null));
      languages.add(new Language("th", "Thai", "ไทย", "TH", null, 16, null));
      languages.add(new Language("tr", "Turkish", "Türk", "TR", null, 16, null));
      languages.add(new Language("uk", "Ukrainian", "Українська", "UA", null, 16, null));
      languages.add(new Language("ur", "Urdu", "اردو", "PK", null, 16, null));
      languages.add(new Language("uz", "Uzbek", "O'zbek", "UZ", null, 16, null));
      languages.add(new Language("vi", "Vietnamese", "Ti\u1ebfng Vi\u1ec7t", "VN", null, 16, null));
      languages.add(new Language("cy", "Welsh", "Cymraeg", "GB", null, 16, null));
      languages.add(new Language("xh", "Xhosa", "isiXhosa", "ZA", null, 16, null));
      languages.add(new Language("yi", "Yiddish", "\u05d9\u05d9\u05d3\u05d9\u05e9", "DE", null, 16, null));
      languages.add(new Language("yo", "Yoruba", "Yoruba", "NG", null, 16, null));
      languages.add(new Language("zu", "Zulu", "IsiZulu", "ZA", null, 16, null));
      LanguageNameComparator comparator = LanguageNameComparator.INSTANCE;
      // The guard skips sorting for lists of zero or one element; with the 99 entries above it
      // always sorts.
      if (languages.size() > 1) {
         Collections.sort(languages, comparator);
      }
      // The cache and the return value are the same list object, so a caller that modifies the
      // returned list also modifies what later calls receive.
      this.sortedLanguages = languages;
      Intrinsics.checkNotNull(languages);
      return languages;
   }

   /**
    * A missing key yields 0, and unlike getStringPreference nothing is written back, so repeated
    * reads of a missing key keep returning the default without storing it.
    */
   public final int getIntPreference(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this.tinyDb.prefs.getInt(key, 0);
   }

   /**
    * Treats an empty stored string the same as a missing key. Six language keys map to defaults;
    * any other missing key stays "". Whichever value results is then persisted. For example, a
    * first read of "translated_lang_code" returns "es" and stores it, and later reads find "es" in
    * prefs.
    */
   public final String getStringPreference(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      String value = this.tinyDb.prefs.getString(key, "");
      // This branch runs both when the key was never stored and when an empty string was stored
      // explicitly.
      if (Intrinsics.areEqual(value, "")) {

          // Each default is paired with its counterpart key: the code, name and meaning defaults
          // give English for the input side and Spanish for the translated side.
          if (key.equals("input_lang_code")) {
              value = "en";
          } else if (key.equals("translated_lang_code")) {
              value = "es";
          } else if (key.equals("input_lang_name")) {
              value = "English";
          } else if (key.equals("translated_lang_name")) {
              value = "Spanish";
          } else if (key.equals("input_lang_meaning")) {
              value = "English";
          } else if (key.equals("translated_lang_meaning")) {
              value = "Español";
          }

         Intrinsics.checkNotNullExpressionValue(value, "value");
         // The value is written back even when no default matched, so an unknown missing key is
         // stored as "" and takes this same path again on every read.
         this.setStringPreference(key, value);
      }

      Intrinsics.checkNotNullExpressionValue(value, "value");
      // Never null for a caller: the helper's default is "", and the check above enforces non-null
      // before returning.
      return value;
   }

   /**
    * Runs InsertLanguageAction on the IO dispatcher through withContext. If the coroutine
    * suspends, the suspension marker is returned so the caller's continuation resumes later;
    * otherwise the action's result is discarded and Unit is returned.
    */
   public final Object saveLanguage(Language language, Continuation<? super Unit> completion) {
      Object result = BuildersKt.withContext(Dispatchers.getIO(), new InsertLanguageAction(this, language, null), completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
   /**
    * Same pattern as saveLanguage, but InsertTranslationAction receives the translation. Because
    * the allTranslations and favoriteTranslations streams watch the translation table, their
    * observers get fresh results once the insert is committed.
    */
   public final Object saveTranslation(Translation translation, Continuation<? super Unit> completion) {
      Object result = BuildersKt.withContext(Dispatchers.getIO(), new InsertTranslationAction(this, translation, null), completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }


    /**
     * Uses the same cache rule as getSortedLanguages: a non-null, non-empty cached list is
     * returned as is. Otherwise it builds 58 entries, keeps them in insertion order without
     * sorting, caches the list and returns it.
     */
    public final ArrayList<Language> getLanguages() {
      ArrayList<Language> cached = this.languages;
      if (cached != null) {
         Intrinsics.checkNotNull(cached);
         if (cached.size() > 0) {
            cached = this.languages;
            Intrinsics.checkNotNull(cached);
            return cached;
         }
      }

      // Insertion order is the order callers see, because this method applies no sort.
      ArrayList<Language> languages = new ArrayList<>();
      languages.add(new Language("af", "Afrikaans", "Afrikaans", "ZA", null, 16, null));
      languages.add(new Language("sq", "Albanian", "shqiptar", "AL", null, 16, null));
      languages.add(new Language("az", "Azerbaijani", "Azərbaycan", "AZ", null, 16, null));
      languages.add(new Language("eu", "Basque", "Euskal", "ES", null, 16, null));
      languages.add(new Language("bs", "Bosnian", "bosanski", "BA", null, 16, null));
      languages.add(new Language("ca", "Catalan", "Català", "ES", null, 16, null));
      languages.add(new Language("ceb", "Cebuano", "Cebuano", "PH", null, 16, null));
      languages.add(new Language("co", "Corsican", "Corsu", "FR", null, 16, null));
      languages.add(new Language("hr", "Croatian", "Hrvatski", "HR", null, 16, null));
      languages.add(new Language("cs", "Czech", "Čeština", "CZ", null, 16, null));
      languages.add(new Language("da", "Danish", "Dansk", "DK", null, 16, null));
      languages.add(new Language("nl", "Dutch", "Nederlands", "NL", null, 16, null));
      languages.add(new Language("en", "English", "English", "US", null, 16, null));
      languages.add(new Language("eo", "Esperanto", "Esperanto", "AAE", null, 16, null));
      languages.add(new Language("et", "Estonian", "Eesti", "EE", null, 16, null));
      languages.add(new Language("fi", "Finnish", "Suomi", "FI", null, 16, null));
      languages.add(new Language("fr", "French", "Français", "FR", null, 16, null));
      languages.add(new Language("fy", "Frisian", "Frysk", "DE", null, 16, null));
      languages.add(new Language("gl", "Galician", "Galego", "ES", null, 16, null));
      languages.add(new Language("de", "German", "Deutsch", "DE", null, 16, null));
      languages.add(new Language("ht", "Haitian Creole", "Haitian Creole Version", "HT", null, 16, null));
      languages.add(new Language("ha", "Hausa", "Hausa", "NG", null, 16, null));
      languages.add(new Language("haw", "Hawaiian", "\u02bb .lelo Hawai\u02bbi", "AAH", null, 16, null));
      languages.add(new Language("he", "Hebrew", "עברית", "IL", null, 16, null));
      languages.add(new Language("hmn", "Hmong", "Hmong", "CN", null, 16, null));
      languages.add(new Language("hu", "Hungarian", "Magyar", "HU", null, 16, null));
      languages.add(new Language("is", "Icelandic", "Íslensku", "IS", null, 16, null));
      languages.add(new Language("ig", "Igbo", "Ndi Igbo", "NG", null, 16, null));
      languages.add(new Language("id", "Indonesian", "Indonesia", "ID", null, 16, null));
      languages.add(new Language("ga", "Irish", "Gaeilge", "IE", null, 16, null));
      languages.add(new Language("it", "Italian", "Italiano", "IT", null, 16, null));
      languages.add(new Language("jw", "Javanese", "Basa jawa", "ID", null, 16, null));
      languages.add(new Language("ku", "Kurdish", "Kurdî", "IQ", null, 16, null));
      languages.add(new Language("la", "Latin", "Latine", "IT", null, 16, null));
      languages.add(new Language("lv", "Latvian", "Latviešu valoda", "LV", null, 16, null));
      languages.add(new Language("lt", "Lithuanian", "Lietuvių", "LT", null, 16, null));
      languages.add(new Language("lb", "Luxembourgish", "Lëtzebuergesch", "LU", null, 16, null));
      languages.add(new Language("mg", "Malagasy", "Malagasy", "MG", null, 16, null));
      languages.add(new Language("ms", "Malay", "Bahasa Melayu", "MY", null, 16, null));
      languages.add(new Language("mt", "Maltese", "Il-Malti", "MT", null, 16, null));
      languages.add(new Language("mi", "Maori", "Maori", "NZ", null, 16, null));
      languages.add(new Language("pl", "Polish", "Polski", "PL", null, 16, null));
      languages.add(new Language("pt", "Portuguese", "Português", "PT", null, 16, null));
      languages.add(new Language("ro", "Romanian", "Română", "RO", null, 16, null));
      languages.add(new Language("gd", "Scots Gaelic", "Gàidhlig na h-Alba", "GB", null, 16, null));
      languages.add(new Language("sn", "Shona", "Shona", "ZW", null, 16, null));
      languages.add(new Language("sk", "Slovak", "Slovenský", "SK", null, 16, null));
      languages.add(new Language("sl", "Slovenian", "Slovenščina", "SL", null, 16, null));
      languages.add(new Language("so", "Somali", "Soomaali", "SO", null, 16, null));
      languages.add(new Language("es", "Spanish", "Español", "ES", null, 16, null));
      languages.add(new Language("su", "Sundanese", "Urang Sunda", "ID", null, 16, null));
      languages.add(new Language("sw", "Swahili", "Kiswahili", "CD", null, 16, null));
      languages.add(new Language("tr", "Turkish", "Türk", "TR", null, 16, null));
      languages.add(new Language("uz", "Uzbek", "O'zbek", "UZ", null, 16, null));
      languages.add(new Language("vi", "Vietnamese", "Ti\u1ebfng Vi\u1ec7t", "VN", null, 16, null));
      languages.add(new Language("cy", "Welsh", "Cymraeg", "GB", null, 16, null));
      languages.add(new Language("yo", "Yoruba", "Yoruba", "NG", null, 16, null));
      languages.add(new Language("zu", "Zulu", "IsiZulu", "ZA", null, 16, null));
      // As with sortedLanguages, the cached object is the returned object, so changes made by a
      // caller persist into later calls.
      this.languages = languages;
      Intrinsics.checkNotNull(languages);
      return languages;
   }

   /**
    * Both arguments must be non-null. apply() updates the in-memory preferences at once and writes
    * to disk in the background, so an immediate read through the same prefs already sees the new
    * value.
    */
   public final void setStringPreference(String key, String value) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      PreferencesHelper helper = this.tinyDb;
      helper.prefs.edit().putString(key, value).apply();
   }
}
