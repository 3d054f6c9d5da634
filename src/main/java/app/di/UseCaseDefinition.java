/*
 * Koin factory that turns the TranslationRepository from the calling scope into a
 * ConversationViewModel. UseCaseModule declares it as a Single keyed by ConversationViewModel, so
 * this runs on the first lookup only.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.TranslationRepository;
import ui.conversation.listeners.ConversationViewModel;

/**
 * Builds a ConversationViewModel from a TranslationRepository. The 2 passed to super matches the
 * two arguments of invoke.
 */
public final class UseCaseDefinition extends Lambda implements Function2 {
    public static final UseCaseDefinition INSTANCE = new UseCaseDefinition();

    public UseCaseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters definitionParameters = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Resolved by type, with no qualifier or parameters. When the lookup gives null, control
        // falls to the IllegalStateException below, whose message includes the scope's string
        // form.
        Object repository = scope.get(Reflection.getOrCreateKotlinClass(TranslationRepository.class), null, null);
        if (repository != null) {
            return new ConversationViewModel((TranslationRepository) repository);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
