/*
 * Koin factory that gets the TranslationRepository from the calling scope and wraps it in a
 * HistoryViewModel. PresenterModule declares it as a Single, so the view model is built once and
 * reused.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.TranslationRepository;
import app.history.HistoryViewModel;

/**
 * Builds a HistoryViewModel from a TranslationRepository. The 2 passed to super matches invoke's two
 * arguments.
 */
public final class PresenterDefinition extends Lambda implements Function2 {
    public static final PresenterDefinition INSTANCE = new PresenterDefinition();

    public PresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters definitionParameters = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // The repository must itself be declared in the Koin setup. A null from this lookup ends
        // in the IllegalStateException below instead of building a view model without a
        // repository.
        Object repository = scope.get(Reflection.getOrCreateKotlinClass(TranslationRepository.class), null, null);
        if (repository != null) {
            return new HistoryViewModel((TranslationRepository) repository);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
