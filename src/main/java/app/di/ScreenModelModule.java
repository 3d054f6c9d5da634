/*
 * Koin module body that declares the languages-package TranslationViewModel as a lazily created
 * Single, built by ScreenModelDefinition.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import app.languages.TranslationViewModel;

public final class ScreenModelModule extends Lambda implements Function1 {
    public static final ScreenModelModule INSTANCE = new ScreenModelModule();

    public ScreenModelModule() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ScreenModelDefinition screenModelDefinition = ScreenModelDefinition.INSTANCE;
        Kind kind = Kind.Single;
        // The key is the imported app.languages.TranslationViewModel class, so only lookups for
        // that exact class reach this definition.
        BeanDefinition definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TranslationViewModel.class));
        definition.setDefinition(screenModelDefinition);
        definition.setKind(kind);
        // Options(false, false): the bean is not built at Koin start and does not override an
        // existing definition for the same class.
        module.declareDefinition(definition, new Options(false, false));
        return Unit.INSTANCE;
    }
}
