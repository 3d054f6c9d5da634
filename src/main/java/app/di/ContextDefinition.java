/*
 * Koin factory that gets the Android Context from the calling scope and wraps it in a new
 * PreferencesHelper. ServicesModule declares it as a Single, so the helper is built on the first
 * request and reused after that.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.bitmap.PreferencesHelper;

public final class ContextDefinition extends Lambda implements Function2 {
    public static final ContextDefinition INSTANCE = new ContextDefinition();

    public ContextDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters definitionParameters = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Looks up the Context by type, with no qualifier. If the lookup returns null, control
        // reaches the IllegalStateException below.
        Object context = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        if (context != null) {
            return new PreferencesHelper((Context) context);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
