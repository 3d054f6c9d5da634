/*
 * Executes a Room query prepared by the caller on the DAO's database and turns each result row
 * into a Translation, returning an ArrayList in cursor order. Each call() opens its own cursor on
 * the held statement. It closes that cursor in a finally block, even when a column lookup or read
 * throws.
 */
package translate.all.language.translatorapp.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import translate.all.language.translatorapp.db.Translation;

public class TranslationsCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final TranslationDaoImpl dao;

    public TranslationsCallable(TranslationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement goes to release() only when this object is finalized, so repeated call() invocations
     * share it.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public Object call() {
        Integer id;
        // With maybeCopy set to false, DBUtil.query returns the live cursor rather than an
        // in-memory copy. The null cancellation signal means the query cannot be cancelled from
        // outside.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Column indexes are resolved once, by name, before the loop. getColumnIndexOrThrow
            // throws if any of the ten names is missing from the result.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int inputWordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputWord");
            int translationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
            int nameInputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameInput");
            int codeInputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codeInput");
            int meaningInputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meaningInput");
            int nameTranslatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameTranslated");
            int codeTranslatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codeTranslated");
            int meaningTranslatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meaningTranslated");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            // The initial capacity is the row count, so 3 rows give a list sized 3, and an empty
            // result returns an empty list.
            ArrayList translations = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull is checked first so that a NULL id maps to a null Integer instead of a
                // number.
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
                // Any non-zero value counts as true: a stored 1 gives true, and 0 gives false.
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                translations.add(new Translation(id, inputWord, translation, nameInput, codeInput, meaningInput, nameTranslated, codeTranslated, meaningTranslated, isFavorite));
            }
            return translations;
        } finally {
            cursor.close();
        }
    }
}
