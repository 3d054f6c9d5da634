package app.camera.callbacks;

import java.util.Objects;

import app.data.TranslationRepository;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class ActionCounterResetHandler extends e.p.b.i_2 implements e.p.a.a {
    public final CameraActivity activity;

    public ActionCounterResetHandler(CameraActivity cameraActivity) {
        super(0);
        this.activity = cameraActivity;
    }

    @Override // e.p.a.a
    public Object b() {
        // A null viewModel throws, and then the counter is not reset and the activity does not
        // finish.
        TranslationViewModel translationViewModel = this.activity.viewModel;
        if (translationViewModel != null) {
            TranslationRepository repository = translationViewModel.repository;
            Objects.requireNonNull(repository);
            // The counter goes back to 0 before finishWithResult, so the reset is written even
            // though the activity then finishes.
            repository.prefs.putInt("action_counter", 0);
            this.activity.finishWithResult();
            return e.l.a;
        }
        e.p.b.h_2.j("viewModel");
        throw null;
    }
}
