/*
 * Runs a Room query prepared by the caller against the DAO's database and maps every row into a
 * Translation, returning them as a list. The caller supplies both the DAO, whose __db field is
 * queried, and the RoomSQLiteQuery. Each call() opens its own cursor and closes it before
 * returning.
 */
package translate.all.language.translatorapp.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import translate.all.language.translatorapp.db.Translation;

public class AllTranslationsCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final TranslationDaoImpl dao;

    public AllTranslationsCallable(TranslationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement is kept for the callable's whole life and is passed to release() only at
     * finalization. call() may therefore run more than once against it.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public Object call() {
        Integer id;
        // The false argument tells DBUtil not to copy the cursor into memory, and the null means
        // no cancellation signal. The live cursor is therefore read directly and must be closed in
        // the finally block.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each index is found by column name, and getColumnIndexOrThrow throws if the result
            // lacks that column. The statement must select all ten columns, though their order in
            // the result does not matter.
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
            // The list is sized to the row count. An empty result gives an empty list, never null.
            ArrayList translations = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is read as a nullable Integer so that a NULL id stays null instead of
                // becoming a number.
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
                // The flag is stored as an integer, so any non-zero value reads as true. For
                // example, the 1 written by TranslationInsertAdapter comes back as true.
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                translations.add(new Translation(id, inputWord, translation, nameInput, codeInput, meaningInput, nameTranslated, codeTranslated, meaningTranslated, isFavorite));
            }
            return translations;
        } finally {
            cursor.close();
        }
    }
}
