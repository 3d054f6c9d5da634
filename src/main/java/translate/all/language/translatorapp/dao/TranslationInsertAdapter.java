/*
 * Room insertion adapter that writes a Translation into the translation table. Because the query
 * uses INSERT OR REPLACE, a row whose id already exists is replaced in full instead of raising a
 * conflict error.
 */
package translate.all.language.translatorapp.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import translate.all.language.translatorapp.db.Translation;

public class TranslationInsertAdapter extends EntityInsertionAdapter {
    public TranslationInsertAdapter(TranslationDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `translation` (`id`,`inputWord`,`translation`,`nameInput`,`codeInput`,`meaningInput`,`nameTranslated`,`codeTranslated`,`meaningTranslated`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        // Placeholders 1 to 10 follow the column order in createQuery: id, inputWord, translation,
        // nameInput, codeInput, meaningInput, nameTranslated, codeTranslated, meaningTranslated,
        // isFavorite. Both lists must change together.
        Translation translation = (Translation) obj;
        // A null id is bound as SQL NULL. A set id is widened from int to long.
        if (translation.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, (long) translation.getId().intValue());
        }
        // Each text field binds NULL when its getter returns null, so empty fields are stored as
        // NULL and never reach bindString.
        if (translation.getInputWord() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, translation.getInputWord());
        }
        if (translation.getTranslation() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, translation.getTranslation());
        }
        if (translation.getNameInput() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, translation.getNameInput());
        }
        if (translation.getCodeInput() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, translation.getCodeInput());
        }
        if (translation.getMeaningInput() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, translation.getMeaningInput());
        }
        if (translation.getNameTranslated() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, translation.getNameTranslated());
        }
        if (translation.getCodeTranslated() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, translation.getCodeTranslated());
        }
        if (translation.getMeaningTranslated() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, translation.getMeaningTranslated());
        }
        // The boolean is stored as 1 or 0. The query callables read any non-zero value back as
        // true, so true is saved as 1 and read back as true.
        statement.bindLong(10, translation.isFavorite() ? 1 : 0);
    }
}
