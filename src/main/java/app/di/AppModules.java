package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Each module is built once, at class initialization, from its definition object. All seven use
 * the same flags and the same trailing argument 3.
 */
public abstract class AppModules {
    public static final Module moduleOne = ModuleKt.module(false, false, RepositoryModule.INSTANCE);
    public static final Module moduleTwo = ModuleKt.module(false, false, UseCaseModule.INSTANCE);
    public static final Module moduleThree = ModuleKt.module(false, false, PresenterModule.INSTANCE);
    public static final Module moduleFour = ModuleKt.module(false, false, ScreenModelModule.INSTANCE);
    public static final Module moduleFive = ModuleKt.module(false, false, DatabaseModule.INSTANCE);
    public static final Module moduleSix = ModuleKt.module(false, false, ServicesModule.INSTANCE);
    public static final Module moduleSeven = ModuleKt.module(false, false, RepositoryDefinition2.INSTANCE);
}
