/*
 * Called with the Module being built, it adds one bean definition keyed by the
 * TranslationViewModel class. Instances come from the shared CameraViewModelDefinition object, and
 * it returns Unit as Function1 needs.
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

import app.camera.callbacks.TranslationViewModel;

/**
 * Registers the camera-package TranslationViewModel, built by CameraViewModelDefinition, with kind
 * Single. The 1 passed to super matches invoke's single argument.
 */
public final class CameraViewModelModule extends Lambda implements Function1 {
    public static final CameraViewModelModule INSTANCE = new CameraViewModelModule();

    public CameraViewModelModule() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // A null module throws here, before anything is declared.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        CameraViewModelDefinition cameraViewModelDefinition = CameraViewModelDefinition.INSTANCE;
        Kind kind = Kind.Single;
        // Both nulls are passed as they stand; only the class argument names what the definition
        // provides.
        BeanDefinition definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TranslationViewModel.class));
        // The factory and kind are set before declareDefinition, so the module receives a complete
        // definition.
        definition.setDefinition(cameraViewModelDefinition);
        definition.setKind(kind);
        module.declareDefinition(definition, new Options(false, false));
        return Unit.INSTANCE;
    }
}
