/*
 * Implements AppDatabase for Room with two tables, translation and languages, at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates those tables
 * and runs registered callbacks on open. It then asks the configured factory for the SQLite
 * helper. The invalidation tracker watches the same two tables. clearAllTables empties both tables
 * in one transaction, and translationDao hands out one shared DAO instance. Table and column
 * definitions appear in createAllTables, onValidateSchema and clearAllTables, so they must change
 * together.
 */
package translate.all.language.translatorapp.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import translate.all.language.translatorapp.dao.TranslationDao;
import translate.all.language.translatorapp.dao.TranslationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {


    /**
     * Volatile, so a DAO built under the lock in translationDao is seen fully built by threads
     * that read it without the lock.
     */
    public volatile TranslationDao cachedDao;


    @Override
   public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and there are no views, so only the two
        // named tables are observed.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _dependencies = new HashMap<>(0);
        // Writes that touch translation or languages notify queries observing those tables.
        return new InvalidationTracker(this, _shadowTablesMap, _dependencies, "translation", "languages");
    }


    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is compared with the version stored in the database; a difference leads
        // RoomOpenHelper into migration.
        RoomOpenHelper _openHelper =
                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

                    // Creates both tables on a new file. Any column change here must be matched in
                    // the checks in onValidateSchema and in both hash strings.
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                       // id is AUTOINCREMENT, so ids of deleted rows are not reused.
                       _db.execSQL("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `inputWord` TEXT, `translation` TEXT, `nameInput` TEXT, `codeInput` TEXT, `meaningInput` TEXT, `nameTranslated` TEXT, `codeTranslated` TEXT, `meaningTranslated` TEXT, `isFavorite` INTEGER NOT NULL)");
                        // The composite key lets one languageCode appear once per origin, for
                        // example the same code under two different origins.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`languageCode` TEXT NOT NULL, `languageName` TEXT NOT NULL, `languageMean` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `origin` TEXT NOT NULL, PRIMARY KEY(`languageCode`, `origin`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Records the identity hash that later opens check against the hashes
                        // passed to RoomOpenHelper below.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5079820bba855a59573c8433953afc45')");

                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `translation`");
                        db.execSQL("DROP TABLE IF EXISTS `languages`");
                        // The loop only checks each registered callback for null and calls nothing
                        // on it; a null entry throws NullPointerException.
                        List<? extends RoomDatabase.Callback> mCallbacks = AppDatabase_Impl.this.mCallbacks;
                        if (mCallbacks != null) {
                            int _size = mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // As in dropAllTables, the callbacks are only null-checked here.
                        List<? extends RoomDatabase.Callback> mCallbacks = AppDatabase_Impl.this.mCallbacks;
                        if (mCallbacks != null) {
                            int _size = mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                            }
                        }
                    }

                    // db is stored in mDatabase before internalInitInvalidationTracker(db) and before the callbacks run, so each of
                    // them finds it already set.
                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        AppDatabase_Impl.this.mDatabase = db;
                        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                        List<? extends RoomDatabase.Callback> mCallbacks = AppDatabase_Impl.this.mCallbacks;
                        if (mCallbacks != null) {
                            int _size = mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                            }
                        }
                    }


                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        // Removes Room's FTS content sync triggers before any migration runs.
                        DBUtil.dropFtsSyncTriggers(db);
                    }


                    @Override
                    public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Each Column gives name, type, not-null flag and primary key position; id
                        // is at position 1 and isFavorite is the only not-null column, matching
                        // the CREATE statement.
                        final HashMap<String, TableInfo.Column> _columnsTranslation = new HashMap<>(10);
                        _columnsTranslation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                        _columnsTranslation.put("inputWord", new TableInfo.Column("inputWord", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("nameInput", new TableInfo.Column("nameInput", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("codeInput", new TableInfo.Column("codeInput", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("meaningInput", new TableInfo.Column("meaningInput", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("nameTranslated", new TableInfo.Column("nameTranslated", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("codeTranslated", new TableInfo.Column("codeTranslated", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("meaningTranslated", new TableInfo.Column("meaningTranslated", "TEXT", false, 0, null, 1));
                        _columnsTranslation.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslation = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesTranslation = new HashSet<>(0);
                        final TableInfo _infoTranslation = new TableInfo("translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation);
                        // TableInfo.read reads the table as it exists in the database, including
                        // its columns, foreign keys and indices.
                        final TableInfo _existingTranslation = TableInfo.read(db, "translation");
                        // Any difference in columns, keys or indices fails validation; translation
                        // is checked first, so when both tables differ only its mismatch is
                        // reported.
                        if (!_infoTranslation.equals(_existingTranslation)) {
                            return new ValidationResult(false, "translation(translate.all.language.translatorapp.db.Translation).\n"
                                    + " Expected:\n"
                                    + _infoTranslation
                                    + "\n"
                                    + " Found:\n"
                                    + _existingTranslation);
                        }
                        final HashMap<String, TableInfo.Column> _columnsLanguages = new HashMap<>(5);
                        _columnsLanguages.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 1, null, 1));
                        _columnsLanguages.put("languageName", new TableInfo.Column("languageName", "TEXT", true, 0, null, 1));
                        _columnsLanguages.put("languageMean", new TableInfo.Column("languageMean", "TEXT", true, 0, null, 1));
                        _columnsLanguages.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
                        // Positions 1 and 2 mirror PRIMARY KEY(languageCode, origin); swapping
                        // them would fail validation against the created table.
                        _columnsLanguages.put("origin", new TableInfo.Column("origin", "TEXT", true, 2, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguages = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesLanguages = new HashSet<>(0);
                        final TableInfo _infoLanguages = new TableInfo("languages", _columnsLanguages, _foreignKeysLanguages, _indicesLanguages);
                        final TableInfo _existingLanguages = TableInfo.read(db, "languages");
                        if (!_infoLanguages.equals(_existingLanguages)) {
                            return new ValidationResult(false, "languages(translate.all.language.translatorapp.db.Language).\n"
                                    + " Expected:\n"
                                    + _infoLanguages
                                    + "\n"
                                    + " Found:\n"
                                    + _existingLanguages);
                        }
                        return new ValidationResult(true, null);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {}
                }, "5079820bba855a59573c8433953afc45", "cd6ea6610c39806a9d40d950fec7678e");
        Context context = config.context;
        String name = config.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // config.name is passed on as it is; a null name gives SupportSQLiteOpenHelper an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openHelper, false, false);
        // The helper comes from the factory in the configuration, so whoever built the config
        // decides the storage behind the database.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Required of a generated database by the served Room: empties both tables.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either throws, endTransaction runs without
            // success and neither table is emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `translation`");
            _db.execSQL("DELETE FROM `languages`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }



    @Override
    public TranslationDao translationDao() {
        // Fast path without locking once the DAO exists.
        if (cachedDao != null) {
            return cachedDao;
        } else {
            synchronized(this) {
                // Checked again inside the lock, so two threads that both saw null still create
                // only one TranslationDaoImpl.
                if(cachedDao == null) {
                    cachedDao = new TranslationDaoImpl(this);
                }
                return cachedDao;
            }
        }
    }
}
