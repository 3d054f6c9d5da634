/*
 * Koin module body whose only declaration maps ConversationViewModel to UseCaseDefinition. It
 * records the factory and builds nothing itself.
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

import ui.conversation.listeners.ConversationViewModel;

/**
 * Registers ConversationViewModel, built by UseCaseDefinition, with kind Single. The 1 passed to
 * super matches invoke's one argument.
 */
public final class UseCaseModule extends Lambda implements Function1 {
    public static final UseCaseModule INSTANCE = new UseCaseModule();

    public UseCaseModule() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        UseCaseDefinition useCaseDefinition = UseCaseDefinition.INSTANCE;
        Kind kind = Kind.Single;
        // Keyed by the ConversationViewModel class, so lookups must ask for that exact type. The
        // first lookup runs UseCaseDefinition, and later ones get the stored instance.
        BeanDefinition definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConversationViewModel.class));
        definition.setDefinition(useCaseDefinition);
        definition.setKind(kind);
        // Options(false, false) keeps creation lazy and does not allow overriding another
        // definition for the same type.
        module.declareDefinition(definition, new Options(false, false));
        return Unit.INSTANCE;
    }
}
