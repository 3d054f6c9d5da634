package app.di;

import translate.all.language.translatorapp.db.AppDatabase;

/**
 * Hands out the DAO of the resolved AppDatabase. DatabaseModule registers it under AppDatabase2.
 */
public final class DaoDefinition extends e.p.b.i_2 implements e.p.a.p {
    public static final DaoDefinition INSTANCE = new DaoDefinition();

    public DaoDefinition() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object parameters) {
        h.a.b.o.a scope = (h.a.b.o.a) receiver;
        h.a.b.l.a definitionParameters = (h.a.b.l.a) parameters;
        e.p.b.h_2.e(scope, "$this$single");
        e.p.b.h_2.e(definitionParameters, "it");
        // This needs AppDatabase to be resolvable. A null result throws IllegalStateException
        // instead of calling translationDao() on null.
        Object database = scope.a().b(e.p.b.n.a(AppDatabase.class), null, scope, null);
        if (database != null) {
            return ((AppDatabase) database).translationDao();
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
