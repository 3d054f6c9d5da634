package translate.all.language.translatorapp.db;

import android.content.Context;

import b.w.c0.e_2;
import b.w.c0.f_2;
import b.w.m;
import b.w.o;
import b.w.q;
import b.w.r;
import b.y.a.c_2;

import translate.all.language.translatorapp.dao.AppDatabase2;
import translate.all.language.translatorapp.dao.TranslationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Room implementation backing the translation and languages tables.
 */
public final class AppDatabase_Impl extends AppDatabase {


    public volatile AppDatabase2 cachedDao;


    @Override
   public m e() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _dependencies = new HashMap<>(0);
        // Both table names must be listed here. There are no shadow tables or dependencies.
        return new m(this, _shadowTablesMap, _dependencies, "translation", "languages");
    }


    @Override
    public c_2 f(b.w.a config) {
        // The first hash passed below must equal the identity hash written into room_master_table
        // by the create method.
        q _openHelper =
                new q(config, new q.a(1) {

                    // Creates both tables on a new file. Any column change here must be matched in
                    // the checks in g and in both hash strings.
                    @Override
                    public void a(b.y.a.b_2 _db) {
                       ((b.y.a.f.c_2)_db).n.execSQL("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `inputWord` TEXT, `translation` TEXT, `nameInput` TEXT, `codeInput` TEXT, `meaningInput` TEXT, `nameTranslated` TEXT, `codeTranslated` TEXT, `meaningTranslated` TEXT, `isFavorite` INTEGER NOT NULL)");
                        ((b.y.a.f.c_2)_db).n.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`languageCode` TEXT NOT NULL, `languageName` TEXT NOT NULL, `languageMean` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `origin` TEXT NOT NULL, PRIMARY KEY(`languageCode`, `origin`))");
                        ((b.y.a.f.c_2)_db).n.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        ((b.y.a.f.c_2)_db).n.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5079820bba855a59573c8433953afc45')");

                    }

                    // Drops both tables. Registered callbacks are only checked for null here, and
                    // none is called.
                    @Override
                    public void b(b.y.a.b_2 db) {
                        ((b.y.a.f.c_2)db).n.execSQL("DROP TABLE IF EXISTS `translation`");
                        ((b.y.a.f.c_2)db).n.execSQL("DROP TABLE IF EXISTS `languages`");
                        List<o.b_2> mCallbacks = AppDatabase_Impl.this.h;
                        if (mCallbacks != null) {
                            int _size = mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
                            }
                        }
                    }

                    // On creation, registered callbacks are likewise only checked for null.
                    @Override
                    public void c(b.y.a.b_2 db) {
                        List<o.b_2> mCallbacks = AppDatabase_Impl.this.h;
                        if (mCallbacks != null) {
                            int _size = mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
                            }
                        }
                    }

                    // db is stored in a_3 before i(db) and before the callbacks run, so each of
                    // them finds it already set.
                    @Override
                    public void d(b.y.a.b_2 db) {
                        AppDatabase_Impl.this.a_3 = db;
                        AppDatabase_Impl.this.i(db);
                        List<o.b_2> mCallbacks = AppDatabase_Impl.this.h;
                        if (mCallbacks != null) {
                            int _size = mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                AppDatabase_Impl.this.h.get(_i).a(db);
                            }
                        }
                    }


                    @Override
                    public void f(b.y.a.b_2 db) {
                        b.w.c0.a.a(db);
                    }


                    // Compares the expected schema with the file. Translation is checked before
                    // languages, and the first mismatch returns a failure result with both
                    // descriptions.
                    @Override
                    public r g(b.y.a.b_2 db) {
                        final HashMap<String, b.w.c0.b_2> _columnsTranslation = new HashMap<>(10);
                        // The 1 on id, and the 1 and 2 on languageCode and origin, follow the
                        // primary-key order in the CREATE statements. Keep them in step.
                        _columnsTranslation.put("id", new b.w.c0.b_2("id", "INTEGER", false, 1, null, 1));
                        _columnsTranslation.put("inputWord", new b.w.c0.b_2("inputWord", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("translation", new b.w.c0.b_2("translation", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("nameInput", new b.w.c0.b_2("nameInput", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("codeInput", new b.w.c0.b_2("codeInput", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("meaningInput", new b.w.c0.b_2("meaningInput", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("nameTranslated", new b.w.c0.b_2("nameTranslated", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("codeTranslated", new b.w.c0.b_2("codeTranslated", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("meaningTranslated", new b.w.c0.b_2("meaningTranslated", "TEXT", false, 0, null, 1));
                        // Only isFavorite is marked true here, matching its INTEGER NOT NULL. In
                        // languages every column is NOT NULL, and every one is marked true.
                        _columnsTranslation.put("isFavorite", new b.w.c0.b_2("isFavorite", "INTEGER", true, 0, null, 1));
                        // The empty foreign-key and index sets are part of the comparison. Adding
                        // either in SQL means listing it here too.
                        final HashSet<b.w.c0.c_2> _foreignKeysTranslation = new HashSet<>(0);
                        final HashSet<e_2> _indicesTranslation = new HashSet<>(0);
                        final f_2 _infoTranslation = new f_2("translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation);
                        final f_2 _existingTranslation = f_2.a(db, "translation");
                        if (!_infoTranslation.equals(_existingTranslation)) {
                            return new r(false, "translation(translate.all.language.translatorapp.db.Translation).\n"
                                    + " Expected:\n"
                                    + _infoTranslation
                                    + "\n"
                                    + " Found:\n"
                                    + _existingTranslation);
                        }
                        final HashMap<String, b.w.c0.b_2> _columnsLanguages = new HashMap<>(5);
                        _columnsLanguages.put("languageCode", new b.w.c0.b_2("languageCode", "TEXT", true, 1, null, 1));
                        _columnsLanguages.put("languageName", new b.w.c0.b_2("languageName", "TEXT", true, 0, null, 1));
                        _columnsLanguages.put("languageMean", new b.w.c0.b_2("languageMean", "TEXT", true, 0, null, 1));
                        _columnsLanguages.put("countryCode", new b.w.c0.b_2("countryCode", "TEXT", true, 0, null, 1));
                        _columnsLanguages.put("origin", new b.w.c0.b_2("origin", "TEXT", true, 2, null, 1));
                        final HashSet<b.w.c0.c_2> _foreignKeysLanguages = new HashSet<>(0);
                        final HashSet<e_2> _indicesLanguages = new HashSet<>(0);
                        final f_2 _infoLanguages = new f_2("languages", _columnsLanguages, _foreignKeysLanguages, _indicesLanguages);
                        final f_2 _existingLanguages = f_2.a(db, "languages");
                        if (!_infoLanguages.equals(_existingLanguages)) {
                            return new r(false, "languages(translate.all.language.translatorapp.db.Language).\n"
                                    + " Expected:\n"
                                    + _infoLanguages
                                    + "\n"
                                    + " Found:\n"
                                    + _existingLanguages);
                        }
                        return new r(true, null);
                    }

                    @Override
                    public void e(b.y.a.b_2 db) {}
                }, "5079820bba855a59573c8433953afc45", "cd6ea6610c39806a9d40d950fec7678e");
        Context context = config.b;
        String name = config.c;
        // A configuration without a context is rejected before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b.y.a.c_2.b_2 _sqliteConfig = new b.y.a.c_2.b_2(context, name, _openHelper, false);
        final b.y.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }



    /**
     * Creates at most one TranslationDaoImpl per database. Because cachedDao is volatile, threads
     * that skip the lock still see the assigned instance.
     */
    @Override
    public AppDatabase2 translationDao() {
        if (cachedDao != null) {
            return cachedDao;
        } else {
            synchronized(this) {
                if(cachedDao == null) {
                    cachedDao = new TranslationDaoImpl(this);
                }
                return cachedDao;
            }
        }
    }
}
