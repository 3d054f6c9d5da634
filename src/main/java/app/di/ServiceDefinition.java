/*
 * Koin factory that builds MainViewModel from the TranslationRepository found in the calling
 * scope. ServicesModule declares it as a Single, so the first MainViewModel lookup runs this and
 * later lookups reuse the result.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.TranslationRepository;
import app.ui.main.MainViewModel;

/**
 * Builds a MainViewModel from a TranslationRepository. The 2 passed to super matches the two
 * arguments invoke receives.
 */
public final class ServiceDefinition extends Lambda implements Function2 {
    public static final ServiceDefinition INSTANCE = new ServiceDefinition();

    public ServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters definitionParameters = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // A null repository is never passed on. The branch below throws an IllegalStateException
        // naming the scope instead of constructing MainViewModel.
        Object repository = scope.get(Reflection.getOrCreateKotlinClass(TranslationRepository.class), null, null);
        if (repository != null) {
            return new MainViewModel((TranslationRepository) repository);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
