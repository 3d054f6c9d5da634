package translate.all.language.translatorapp.dao;

import b.w.o;

import translate.all.language.translatorapp.db.Translation;

/**
 * Deletes by id only. The other fields of the passed Translation are ignored.
 */
public class TranslationDeleteAdapter extends b.w.b_2 {
    public TranslationDeleteAdapter(TranslationDaoImpl dao, o database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM `translation` WHERE `id` = ?";
    }

    @Override
    public void d(b.y.a.f.i_2 statement, Object obj) {
        Translation translation = (Translation) obj;
        // A null id binds NULL, and `id = NULL` matches no row, so nothing is deleted.
        if (translation.getId() == null) {
            statement.m.bindNull(1);
        } else {
            statement.m.bindLong(1, (long) translation.getId().intValue());
        }
    }
}
