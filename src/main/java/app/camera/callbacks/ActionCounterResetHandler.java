/*
 * A zero-argument callback that sets the stored "action_counter" integer back to 0 through the
 * view model's repository, then closes the camera activity with a result.
 */
package app.camera.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.data.TranslationRepository;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class ActionCounterResetHandler extends Lambda<Unit> implements Function0<Unit> {
    public final CameraActivity activity;

    public ActionCounterResetHandler(CameraActivity cameraActivity) {
        super(0);
        this.activity = cameraActivity;
    }

    @Override
    public Unit invoke() {
        // A null viewModel means it was never assigned, and Kotlin's uninitialized-property
        // exception is thrown below.
        TranslationViewModel translationViewModel = this.activity.viewModel;
        if (translationViewModel != null) {
            TranslationRepository repository = translationViewModel.translationRepo;
            Objects.requireNonNull(repository);
            // The counter is written before finishWithResult, so the reset happens before the
            // activity is finished.
            repository.tinyDb.putInt("action_counter", 0);
            this.activity.finishWithResult();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
