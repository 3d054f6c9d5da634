package translate.all.language.translatorapp.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The statement an adapter's d() binds its row to: Room hands it to bind(), which passes it on.
 */
public final class BoundStatement {
    public final SupportSQLiteStatement m;

    public BoundStatement(SupportSQLiteStatement statement) {
        this.m = statement;
    }
}
