package app.di;

import app.history.HistoryViewModel;

/**
 * Registers HistoryViewModel, built by PresenterDefinition, with kind Single. The 1 passed to
 * super matches h's argument count.
 */
public final class PresenterModule extends e.p.b.i_2 implements e.p.a.l {
    public static final PresenterModule INSTANCE = new PresenterModule();

    public PresenterModule() {
        super(1);
    }

    @Override
    public Object h(Object receiver) {
        h.a.b.k.a module = (h.a.b.k.a) receiver;
        e.p.b.h_2.e(module, "$this$module");
        PresenterDefinition presenterDefinition = PresenterDefinition.INSTANCE;
        h.a.b.g.c_2 kind = h.a.b.g.c_2.Single;
        h.a.b.g.b_2 definition = new h.a.b.g.b_2<>(null, e.p.b.n.a(HistoryViewModel.class));
        definition.b(presenterDefinition);
        definition.c(kind);
        module.a(definition, new h.a.b.g.d_2(false, false));
        return e.l.a;
    }
}
