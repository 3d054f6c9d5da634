/*
 * Koin factory that gets TranslationRepository from the calling scope and constructs the
 * TranslationViewModel imported from the languages package. ScreenModelModule declares it as a
 * Single under that class.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.TranslationRepository;
import app.languages.TranslationViewModel;

/**
 * Builds the languages-package TranslationViewModel, which is a different class from the camera
 * one with the same simple name. The 2 passed to super matches invoke's arguments.
 */
public final class ScreenModelDefinition extends Lambda implements Function2 {
    public static final ScreenModelDefinition INSTANCE = new ScreenModelDefinition();

    public ScreenModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters definitionParameters = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Resolved by type with no qualifier, the same way the other view model factories in this
        // package ask for the repository. A null result reaches the exception below.
        Object repository = scope.get(Reflection.getOrCreateKotlinClass(TranslationRepository.class), null, null);
        if (repository != null) {
            return new TranslationViewModel((TranslationRepository) repository);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
