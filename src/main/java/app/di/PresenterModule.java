/*
 * Koin module body that declares how HistoryViewModel is produced. The declaration only stores
 * PresenterDefinition, which runs on the first lookup of HistoryViewModel.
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

import app.history.HistoryViewModel;

/**
 * Registers HistoryViewModel, built by PresenterDefinition, with kind Single. The 1 passed to
 * super matches invoke's argument count.
 */
public final class PresenterModule extends Lambda implements Function1 {
    public static final PresenterModule INSTANCE = new PresenterModule();

    public PresenterModule() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        PresenterDefinition presenterDefinition = PresenterDefinition.INSTANCE;
        Kind kind = Kind.Single;
        // Keyed by the HistoryViewModel class. With Single kind, the first lookup builds the view
        // model and later lookups receive that same instance.
        BeanDefinition definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HistoryViewModel.class));
        definition.setDefinition(presenterDefinition);
        definition.setKind(kind);
        // Options(false, false) keeps creation lazy and does not let this definition override
        // another one for the same type.
        module.declareDefinition(definition, new Options(false, false));
        return Unit.INSTANCE;
    }
}
