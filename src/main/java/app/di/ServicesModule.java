package app.di;

import app.bitmap.PreferencesHelper;
import app.ui.main.MainViewModel;

/**
 * Registers two definitions, MainViewModel and PreferencesHelper, both with kind Single.
 */
public final class ServicesModule extends e.p.b.i_2 implements e.p.a.l {
    public static final ServicesModule INSTANCE = new ServicesModule();

    public ServicesModule() {
        super(1);
    }

    @Override
    public Object h(Object receiver) {
        h.a.b.k.a module = (h.a.b.k.a) receiver;
        e.p.b.h_2.e(module, "$this$module");
        ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
        h.a.b.g.c_2 kind = h.a.b.g.c_2.Single;
        h.a.b.g.b_2 definition = new h.a.b.g.b_2<>(null, e.p.b.n.a(MainViewModel.class));
        definition.b(serviceDefinition);
        definition.c(kind);
        module.a(definition, new h.a.b.g.d_2(false, false));
        // PreferencesHelper depends on a Context being resolvable when it is first created.
        // MainViewModel depends on a TranslationRepository.
        ContextDefinition contextDefinition = ContextDefinition.INSTANCE;
        h.a.b.g.b_2 definition2 = new h.a.b.g.b_2<>(null, e.p.b.n.a(PreferencesHelper.class));
        definition2.b(contextDefinition);
        definition2.c(kind);
        module.a(definition2, new h.a.b.g.d_2(false, false));
        return e.l.a;
    }
}
