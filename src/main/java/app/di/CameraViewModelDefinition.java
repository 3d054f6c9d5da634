/*
 * Koin factory for the camera-package TranslationViewModel. Given the resolving Scope and the
 * call's parameters, it fetches TranslationRepository from that scope and wraps it in a new view
 * model. CameraViewModelModule registers it with kind Single, so Koin calls it when the instance
 * is first requested.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.TranslationRepository;
import app.camera.callbacks.TranslationViewModel;

/**
 * Builds the camera-package TranslationViewModel from a TranslationRepository. The 2 passed to
 * super matches the two arguments invoke takes.
 */
public final class CameraViewModelDefinition extends Lambda implements Function2 {
    public static final CameraViewModelDefinition INSTANCE = new CameraViewModelDefinition();

    public CameraViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters definitionParameters = (DefinitionParameters) parameters;
        // Both arguments are checked first, so a null receiver or parameters throws before any
        // lookup.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // If the lookup yields null, an IllegalStateException naming the scope is thrown instead
        // of passing null on.
        Object repository = scope.get(Reflection.getOrCreateKotlinClass(TranslationRepository.class), null, null);
        if (repository != null) {
            // The repository comes from the same scope, so it needs its own registration, as
            // TranslationRepositoryModule provides.
            return new TranslationViewModel((TranslationRepository) repository);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
