/*
 * Room deletion adapter that removes the translation row matching the given Translation's id.
 */
package translate.all.language.translatorapp.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import translate.all.language.translatorapp.db.Translation;

public class TranslationDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public TranslationDeleteAdapter(TranslationDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `translation` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        Translation translation = (Translation) obj;
        // A null id binds NULL, which `id = ?` never matches, so a Translation without an id
        // deletes nothing. A set id is widened from int to long for bindLong.
        if (translation.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, (long) translation.getId().intValue());
        }
    }
}
