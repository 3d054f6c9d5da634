package translate.all.language.translatorapp.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import translate.all.language.translatorapp.db.Language;

/**
 * Writes one Language row, replacing any stored row that conflicts on a key.
 */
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
        d(new BoundStatement(statement), obj);
    }

    public void d(BoundStatement statement, Object obj) {
        Language language = (Language) obj;
        if (language.getLanguageCode() == null) {
            statement.m.bindNull(1);
        } else {
            statement.m.bindString(1, language.getLanguageCode());
        }
        if (language.getLanguageName() == null) {
            statement.m.bindNull(2);
        } else {
            statement.m.bindString(2, language.getLanguageName());
        }
        if (language.getLanguageMean() == null) {
            statement.m.bindNull(3);
        } else {
            statement.m.bindString(3, language.getLanguageMean());
        }
        if (language.getCountryCode() == null) {
            statement.m.bindNull(4);
        } else {
            statement.m.bindString(4, language.getCountryCode());
        }
        if (language.getOrigin() == null) {
            statement.m.bindNull(5);
        } else {
            statement.m.bindString(5, language.getOrigin());
        }
    }
}
