package app.di;

import app.data.TranslationRepository;
import ui.conversation.listeners.ConversationViewModel;

/**
 * Builds a ConversationViewModel from a TranslationRepository. The 2 passed to super matches the
 * two arguments of g.
 */
public final class UseCaseDefinition extends e.p.b.i_2 implements e.p.a.p {
    public static final UseCaseDefinition INSTANCE = new UseCaseDefinition();

    public UseCaseDefinition() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object parameters) {
        h.a.b.o.a scope = (h.a.b.o.a) receiver;
        h.a.b.l.a definitionParameters = (h.a.b.l.a) parameters;
        e.p.b.h_2.e(scope, "$this$single");
        e.p.b.h_2.e(definitionParameters, "it");
        // A null lookup result ends in an IllegalStateException naming the scope, so the view
        // model never gets null.
        Object repository = scope.a().b(e.p.b.n.a(TranslationRepository.class), null, scope, null);
        if (repository != null) {
            return new ConversationViewModel((TranslationRepository) repository);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
