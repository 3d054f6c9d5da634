/*
 * Room insertion adapter that writes a Language into the languages table. Because the query uses
 * INSERT OR REPLACE, any existing row that collides on a unique or primary key is replaced.
 */
package translate.all.language.translatorapp.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import translate.all.language.translatorapp.db.Language;

public class LanguageInsertAdapter extends EntityInsertionAdapter {
    public LanguageInsertAdapter(TranslationDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `languages` (`languageCode`,`languageName`,`languageMean`,`countryCode`,`origin`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        // Placeholders are 1-based and follow the query's column list: 1 languageCode, 2
        // languageName, 3 languageMean, 4 countryCode, 5 origin. Reordering either side must keep
        // the two in step.
        Language language = (Language) obj;
        // Each getter is checked first, so a null field binds SQL NULL instead of being passed to
        // bindString.
        if (language.getLanguageCode() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, language.getLanguageCode());
        }
        if (language.getLanguageName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, language.getLanguageName());
        }
        if (language.getLanguageMean() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, language.getLanguageMean());
        }
        if (language.getCountryCode() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, language.getCountryCode());
        }
        if (language.getOrigin() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, language.getOrigin());
        }
    }
}
