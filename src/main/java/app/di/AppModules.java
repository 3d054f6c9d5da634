/*
 * Gathers seven Koin modules as static constants so other code can refer to each by field name.
 * Each one wraps the declarations that the definition object passed to it supplies, and those
 * objects are read when this class is first initialized.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Each module is built once, at class initialization, from its definition object. All seven use
 * the same flags.
 */
public abstract class AppModules {
    public static final Module cameraViewModelModule = ModuleKt.module(false, false, CameraViewModelModule.INSTANCE);
    public static final Module useCaseModule = ModuleKt.module(false, false, UseCaseModule.INSTANCE);
    public static final Module presenterModule = ModuleKt.module(false, false, PresenterModule.INSTANCE);
    public static final Module screenModelModule = ModuleKt.module(false, false, ScreenModelModule.INSTANCE);
    public static final Module databaseModule = ModuleKt.module(false, false, DatabaseModule.INSTANCE);
    public static final Module servicesModule = ModuleKt.module(false, false, ServicesModule.INSTANCE);
    public static final Module translationRepositoryModule = ModuleKt.module(false, false, TranslationRepositoryModule.INSTANCE);
}
