package app.di;

import translate.all.language.translatorapp.dao.AppDatabase2;
import translate.all.language.translatorapp.db.AppDatabase;

/**
 * Registers AppDatabase and its DAO, both with kind Single. The DAO definition resolves the
 * database through DatabaseDefinition.
 */
public final class DatabaseModule extends e.p.b.i_2 implements e.p.a.l {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    public DatabaseModule() {
        super(1);
    }

    @Override
    public Object h(Object receiver) {
        h.a.b.k.a module = (h.a.b.k.a) receiver;
        e.p.b.h_2.e(module, "$this$module");
        DatabaseDefinition databaseDefinition = DatabaseDefinition.INSTANCE;
        h.a.b.g.c_2 kind = h.a.b.g.c_2.Single;
        h.a.b.g.b_2 definition = new h.a.b.g.b_2<>(null, e.p.b.n.a(AppDatabase.class));
        definition.b(databaseDefinition);
        definition.c(kind);
        module.a(definition, new h.a.b.g.d_2(false, false));
        DaoDefinition daoDefinition = DaoDefinition.INSTANCE;
        // The DAO is keyed by the AppDatabase2 interface, not by TranslationDaoImpl, so lookups
        // must ask for AppDatabase2.
        h.a.b.g.b_2 definition2 = new h.a.b.g.b_2<>(null, e.p.b.n.a(AppDatabase2.class));
        definition2.b(daoDefinition);
        definition2.c(kind);
        module.a(definition2, new h.a.b.g.d_2(false, false));
        return e.l.a;
    }
}
