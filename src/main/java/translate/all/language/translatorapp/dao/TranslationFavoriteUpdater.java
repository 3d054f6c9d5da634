/*
 * Reusable Room statement that sets the isFavorite flag on translation rows. Whoever acquires it
 * binds its two placeholders.
 */
package translate.all.language.translatorapp.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class TranslationFavoriteUpdater extends SharedSQLiteStatement {
    public TranslationFavoriteUpdater(TranslationDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE translation SET isFavorite= ? WHERE id LIKE ? ";
    }
}
