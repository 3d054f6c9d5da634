package app.di;

import android.content.Context;

import app.bitmap.PreferencesHelper;

/**
 * Builds a PreferencesHelper from a Context. A Context must therefore be resolvable from the same
 * scope.
 */
public final class ContextDefinition extends e.p.b.i_2 implements e.p.a.p {
    public static final ContextDefinition INSTANCE = new ContextDefinition();

    public ContextDefinition() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object parameters) {
        h.a.b.o.a scope = (h.a.b.o.a) receiver;
        h.a.b.l.a definitionParameters = (h.a.b.l.a) parameters;
        e.p.b.h_2.e(scope, "$this$single");
        e.p.b.h_2.e(definitionParameters, "it");
        // A null Context result throws IllegalStateException naming the scope.
        Object context = scope.a().b(e.p.b.n.a(Context.class), null, scope, null);
        if (context != null) {
            return new PreferencesHelper((Context) context);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
