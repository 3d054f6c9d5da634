package app.di;

import app.data.TranslationRepository;
import translate.all.language.translatorapp.ui.languages.TranslationViewModel;

/**
 * Builds the languages-package TranslationViewModel, which is a different class from the camera
 * one with the same simple name. The 2 passed to super matches g's arguments.
 */
public final class ScreenModelDefinition extends e.p.b.i_2 implements e.p.a.p {
    public static final ScreenModelDefinition INSTANCE = new ScreenModelDefinition();

    public ScreenModelDefinition() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object parameters) {
        h.a.b.o.a scope = (h.a.b.o.a) receiver;
        h.a.b.l.a definitionParameters = (h.a.b.l.a) parameters;
        e.p.b.h_2.e(scope, "$this$single");
        e.p.b.h_2.e(definitionParameters, "it");
        // A null repository leads to an IllegalStateException naming the scope.
        Object repository = scope.a().b(e.p.b.n.a(TranslationRepository.class), null, scope, null);
        if (repository != null) {
            return new TranslationViewModel((TranslationRepository) repository);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
