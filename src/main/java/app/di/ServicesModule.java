/*
 * Koin module body that declares two lazily created Single definitions. MainViewModel is built by
 * ServiceDefinition from a TranslationRepository, and PreferencesHelper is built by
 * ContextDefinition from the Android Context. The two factories do not resolve each other, so
 * their declaration order does not matter.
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

import app.bitmap.PreferencesHelper;
import app.ui.main.MainViewModel;

public final class ServicesModule extends Lambda implements Function1 {
    public static final ServicesModule INSTANCE = new ServicesModule();

    public ServicesModule() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
        // This one kind value is reused for both definitions below.
        Kind kind = Kind.Single;
        BeanDefinition viewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        viewModelBean.setDefinition(serviceDefinition);
        viewModelBean.setKind(kind);
        module.declareDefinition(viewModelBean, new Options(false, false));
        ContextDefinition contextDefinition = ContextDefinition.INSTANCE;
        BeanDefinition preferencesBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PreferencesHelper.class));
        preferencesBean.setDefinition(contextDefinition);
        preferencesBean.setKind(kind);
        // Each bean gets Options(false, false): it is built only on first lookup, and it may not
        // override an existing definition of the same type.
        module.declareDefinition(preferencesBean, new Options(false, false));
        return Unit.INSTANCE;
    }
}
