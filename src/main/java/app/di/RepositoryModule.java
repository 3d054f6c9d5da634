package app.di;

import translate.all.language.translatorapp.ui.camera.TranslationViewModel;

/**
 * Registers the camera-package TranslationViewModel, built by RepositoryDefinition, with kind
 * Single. The 1 passed to super matches h's single argument.
 */
public final class RepositoryModule extends e.p.b.i_2 implements e.p.a.l {
    public static final RepositoryModule INSTANCE = new RepositoryModule();

    public RepositoryModule() {
        super(1);
    }

    @Override
    public Object h(Object receiver) {
        h.a.b.k.a module = (h.a.b.k.a) receiver;
        e.p.b.h_2.e(module, "$this$module");
        RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
        h.a.b.g.c_2 kind = h.a.b.g.c_2.Single;
        h.a.b.g.b_2 definition = new h.a.b.g.b_2<>(null, e.p.b.n.a(TranslationViewModel.class));
        definition.b(repositoryDefinition);
        definition.c(kind);
        module.a(definition, new h.a.b.g.d_2(false, false));
        return e.l.a;
    }
}
