package app.di;

import android.app.Application;

import translate.all.language.translatorapp.db.AppDatabase;

/**
 * Builds the AppDatabase from the Application resolved out of the scope.
 */
public final class DatabaseDefinition extends e.p.b.i_2 implements e.p.a.p {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

    public DatabaseDefinition() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object parameters) {
        try {
            h.a.b.o.a scope = (h.a.b.o.a) receiver;
            h.a.b.l.a definitionParameters = (h.a.b.l.a) parameters;
            e.p.b.h_2.e(scope, "$this$single");
            e.p.b.h_2.e(definitionParameters, "it");
            e.p.b.h_2.f(scope, "receiver$0");
            Application application;
            // Any exception here, including the IllegalStateException for a null result just
            // below, is replaced by the androidContext() hint. The original message therefore
            // never surfaces.
            try {
                Object resolved = scope.a().b(e.p.b.n.a(Application.class), null, scope, null);
                if (resolved == null) {
                    throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
                }
                application = (Application) resolved;
            } catch (Exception exception) {
                throw new h.a.a.a.a("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            // "demo_translator" is the database name. Changing it opens a different database, and
            // rows stored under the old name are no longer read.
            b.w.o.a builder = b.v.a.F(application, AppDatabase.class, "demo_translator");
            builder.j = false;
            builder.k = true;
            builder.h = true;
            b.w.o database = builder.b();
            e.p.b.h_2.d(database, "databaseBuilder(applicat…es()\n            .build()");
            // The builder was created for AppDatabase.class, which is what makes this cast hold.
            return (AppDatabase) database;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
