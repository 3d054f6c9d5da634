package app.di;

import app.data.TranslationRepository;
import app.ui.main.MainViewModel;

/**
 * Builds a MainViewModel from a TranslationRepository. The 2 passed to super matches the two
 * arguments g receives.
 */
public final class ServiceDefinition extends e.p.b.i_2 implements e.p.a.p {
    public static final ServiceDefinition INSTANCE = new ServiceDefinition();

    public ServiceDefinition() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object parameters) {
        h.a.b.o.a scope = (h.a.b.o.a) receiver;
        h.a.b.l.a definitionParameters = (h.a.b.l.a) parameters;
        e.p.b.h_2.e(scope, "$this$single");
        e.p.b.h_2.e(definitionParameters, "it");
        // If the lookup gives null, an IllegalStateException naming the scope is thrown instead of
        // building with null.
        Object repository = scope.a().b(e.p.b.n.a(TranslationRepository.class), null, scope, null);
        if (repository != null) {
            return new MainViewModel((TranslationRepository) repository);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
