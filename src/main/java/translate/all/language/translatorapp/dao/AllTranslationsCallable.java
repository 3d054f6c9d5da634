package translate.all.language.translatorapp.dao;

import android.database.Cursor;

import b.w.s;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import translate.all.language.translatorapp.db.Translation;

/**
 * Runs the held query and maps every row to a Translation. It returns a list, which is empty when
 * no row matches.
 */
public class AllTranslationsCallable implements Callable {
    public final s statement;
    public final TranslationDaoImpl dao;

    public AllTranslationsCallable(TranslationDaoImpl dao, s statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement is kept for the callable's whole life and is passed to i() only at
     * finalization. call() may therefore run more than once against it.
     */
    @Override
    public void finalize() {
        this.statement.i();
    }

    @Override
    public Object call() {
        Integer id;
        Cursor cursor = b.w.c0.a.b(this.dao.__db, this.statement, false, null);
        try {
            // The indexes are taken once, before the loop, and reused for every row.
            int idIndex = b.v.a.K(cursor, "id");
            int inputWordIndex = b.v.a.K(cursor, "inputWord");
            int translationIndex = b.v.a.K(cursor, "translation");
            int nameInputIndex = b.v.a.K(cursor, "nameInput");
            int codeInputIndex = b.v.a.K(cursor, "codeInput");
            int meaningInputIndex = b.v.a.K(cursor, "meaningInput");
            int nameTranslatedIndex = b.v.a.K(cursor, "nameTranslated");
            int codeTranslatedIndex = b.v.a.K(cursor, "codeTranslated");
            int meaningTranslatedIndex = b.v.a.K(cursor, "meaningTranslated");
            int isFavoriteIndex = b.v.a.K(cursor, "isFavorite");
            // The list is sized from the row count, so it never grows while being filled.
            ArrayList translations = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // getInt cannot express NULL, so the null check comes first and keeps a null id as
                // null instead of 0.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = Integer.valueOf(cursor.getInt(idIndex));
                }
                String inputWord = cursor.getString(inputWordIndex);
                String translation = cursor.getString(translationIndex);
                String nameInput = cursor.getString(nameInputIndex);
                String codeInput = cursor.getString(codeInputIndex);
                String meaningInput = cursor.getString(meaningInputIndex);
                String nameTranslated = cursor.getString(nameTranslatedIndex);
                String codeTranslated = cursor.getString(codeTranslatedIndex);
                String meaningTranslated = cursor.getString(meaningTranslatedIndex);
                // Any nonzero value reads as favorite, which matches the 1 or 0 written on insert.
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                translations.add(new Translation(id, inputWord, translation, nameInput, codeInput, meaningInput, nameTranslated, codeTranslated, meaningTranslated, isFavorite));
            }
            return translations;
        } finally {
            cursor.close();
        }
    }
}
