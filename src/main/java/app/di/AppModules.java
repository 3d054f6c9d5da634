package app.di;

/**
 * Each module is built once, at class initialization, from its definition object. All seven use
 * the same flags and the same trailing argument 3.
 */
public abstract class AppModules {
    public static final h.a.b.k.a repositoryModule = c.g.a.e_2.D(false, false, RepositoryModule.INSTANCE, 3);
    public static final h.a.b.k.a useCaseModule = c.g.a.e_2.D(false, false, UseCaseModule.INSTANCE, 3);
    public static final h.a.b.k.a presenterModule = c.g.a.e_2.D(false, false, PresenterModule.INSTANCE, 3);
    public static final h.a.b.k.a screenModelModule = c.g.a.e_2.D(false, false, ScreenModelModule.INSTANCE, 3);
    public static final h.a.b.k.a databaseModule = c.g.a.e_2.D(false, false, DatabaseModule.INSTANCE, 3);
    public static final h.a.b.k.a miscModule = c.g.a.e_2.D(false, false, MiscModule.INSTANCE, 3);
    public static final h.a.b.k.a translationRepositoryModule = c.g.a.e_2.D(false, false, RepositoryDefinition2.INSTANCE, 3);
}
