package app.di;

import app.data.TranslationRepository;
import translate.all.language.translatorapp.ui.camera.TranslationViewModel;

/**
 * Builds the camera-package TranslationViewModel from a TranslationRepository. The 2 passed to
 * super matches the two arguments g takes.
 */
public final class RepositoryDefinition extends e.p.b.i_2 implements e.p.a.p {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object parameters) {
        h.a.b.o.a scope = (h.a.b.o.a) receiver;
        h.a.b.l.a definitionParameters = (h.a.b.l.a) parameters;
        e.p.b.h_2.e(scope, "$this$single");
        e.p.b.h_2.e(definitionParameters, "it");
        // If the lookup yields null, an IllegalStateException naming the scope is thrown instead
        // of passing null on.
        Object repository = scope.a().b(e.p.b.n.a(TranslationRepository.class), null, scope, null);
        if (repository != null) {
            return new TranslationViewModel((TranslationRepository) repository);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
