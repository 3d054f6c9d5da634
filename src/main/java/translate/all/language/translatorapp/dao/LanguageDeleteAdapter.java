package translate.all.language.translatorapp.dao;

import b.w.o;

import translate.all.language.translatorapp.db.Language;

/**
 * Deletes by the pair of languageCode and origin. The same code stored under another origin stays.
 */
public class LanguageDeleteAdapter extends b.w.b_2 {
    public LanguageDeleteAdapter(TranslationDaoImpl dao, o database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM `languages` WHERE `languageCode` = ? AND `origin` = ?";
    }

    @Override
    public void d(b.y.a.f.i_2 statement, Object obj) {
        Language language = (Language) obj;
        // If either field is null, its `= NULL` test matches nothing and no row is deleted.
        if (language.getLanguageCode() == null) {
            statement.m.bindNull(1);
        } else {
            statement.m.bindString(1, language.getLanguageCode());
        }
        if (language.getOrigin() == null) {
            statement.m.bindNull(2);
        } else {
            statement.m.bindString(2, language.getOrigin());
        }
    }
}
