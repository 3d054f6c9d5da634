/*
 * Room DAO implementation that holds the database and one helper per write operation. There are
 * insert and delete adapters for Translation and Language, and a shared statement for the favorite
 * update. The query callables in this package read __db from it to run their SELECTs.
 */
package translate.all.language.translatorapp.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import translate.all.language.translatorapp.db.Language;
import translate.all.language.translatorapp.db.Translation;

public final class TranslationDaoImpl implements TranslationDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<Language> __deletionAdapterOfLanguage;
    public final EntityDeletionOrUpdateAdapter<Translation> __deletionAdapterOfTranslation;
    public final EntityInsertionAdapter<Language> __insertionAdapterOfLanguage;
    public final EntityInsertionAdapter<Translation> __insertionAdapterOfTranslation;
    public final SharedSQLiteStatement __preparedStmtOfTranslationFavoriteUpdater;

    public TranslationDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Every helper receives this DAO and the same database, so all writes go through the one
        // RoomDatabase passed in.
        this.__insertionAdapterOfTranslation = new TranslationInsertAdapter(this, database);
        this.__insertionAdapterOfLanguage = new LanguageInsertAdapter(this, database);
        this.__deletionAdapterOfTranslation = new TranslationDeleteAdapter(this, database);
        this.__deletionAdapterOfLanguage = new LanguageDeleteAdapter(this, database);
        this.__preparedStmtOfTranslationFavoriteUpdater = new TranslationFavoriteUpdater(this, database);
    }
}
