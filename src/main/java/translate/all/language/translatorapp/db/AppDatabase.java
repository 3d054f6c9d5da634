/*
 * Room database that exposes the translation DAO; AppDatabase_Impl supplies the implementation.
 */
package translate.all.language.translatorapp.db;

import androidx.room.RoomDatabase;

import translate.all.language.translatorapp.dao.TranslationDao;

public abstract class AppDatabase extends RoomDatabase{
    public abstract TranslationDao translationDao();
}
