package translate.all.language.translatorapp.dao;

/**
 * The DAO type that AppDatabase hands out and Koin registers; TranslationDaoImpl implements it.
 * Its callers reach the tables through that implementation's adapters, so it declares no members.
 */
public interface TranslationDao {
}
