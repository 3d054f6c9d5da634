package app.di;

import ui.conversation.listeners.ConversationViewModel;

/**
 * Registers ConversationViewModel, built by UseCaseDefinition, with kind Single. The 1 passed to
 * super matches h's one argument.
 */
public final class UseCaseModule extends e.p.b.i_2 implements e.p.a.l {
    public static final UseCaseModule INSTANCE = new UseCaseModule();

    public UseCaseModule() {
        super(1);
    }

    @Override
    public Object h(Object receiver) {
        h.a.b.k.a module = (h.a.b.k.a) receiver;
        e.p.b.h_2.e(module, "$this$module");
        UseCaseDefinition useCaseDefinition = UseCaseDefinition.INSTANCE;
        h.a.b.g.c_2 kind = h.a.b.g.c_2.Single;
        h.a.b.g.b_2 definition = new h.a.b.g.b_2<>(null, e.p.b.n.a(ConversationViewModel.class));
        definition.b(useCaseDefinition);
        definition.c(kind);
        module.a(definition, new h.a.b.g.d_2(false, false));
        return e.l.a;
    }
}
