/*
 * Room deletion adapter that removes the languages row whose languageCode and origin both match
 * the given Language.
 */
package translate.all.language.translatorapp.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import translate.all.language.translatorapp.db.Language;

public class LanguageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public LanguageDeleteAdapter(TranslationDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `languages` WHERE `languageCode` = ? AND `origin` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        Language language = (Language) obj;
        // A null field is bound as NULL. Because = never matches NULL in SQL, a Language with a
        // null code or origin deletes nothing.
        if (language.getLanguageCode() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, language.getLanguageCode());
        }
        if (language.getOrigin() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, language.getOrigin());
        }
    }
}
