package app.di;

import translate.all.language.translatorapp.ui.languages.TranslationViewModel;

/**
 * Registers the languages-package TranslationViewModel with kind Single. It is keyed by that
 * class, not by the camera-package class of the same name.
 */
public final class ScreenModelModule extends e.p.b.i_2 implements e.p.a.l {
    public static final ScreenModelModule INSTANCE = new ScreenModelModule();

    public ScreenModelModule() {
        super(1);
    }

    @Override
    public Object h(Object receiver) {
        h.a.b.k.a module = (h.a.b.k.a) receiver;
        e.p.b.h_2.e(module, "$this$module");
        ScreenModelDefinition screenModelDefinition = ScreenModelDefinition.INSTANCE;
        h.a.b.g.c_2 kind = h.a.b.g.c_2.Single;
        h.a.b.g.b_2 definition = new h.a.b.g.b_2<>(null, e.p.b.n.a(TranslationViewModel.class));
        definition.b(screenModelDefinition);
        definition.c(kind);
        module.a(definition, new h.a.b.g.d_2(false, false));
        return e.l.a;
    }
}
