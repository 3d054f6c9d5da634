package translate.all.language.translatorapp.dao;

import b.w.o;
import b.w.y;

/**
 * The two parameters are, in order, the new isFavorite value and the row's id.
 */
public class TranslationFavoriteUpdater extends y {
    public TranslationFavoriteUpdater(TranslationDaoImpl dao, o database) {
        super(database);
    }

    @Override
    public String b() {
        return "UPDATE translation SET isFavorite= ? WHERE id LIKE ? ";
    }
}
