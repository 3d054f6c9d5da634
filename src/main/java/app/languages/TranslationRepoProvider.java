/*
 * Lazy provider of TranslationViewModel for a lifecycle owner. invoke asks Koin's getViewModel for
 * that class on the stored owner, so repeated calls for the same owner return the view model held
 * in its ViewModelStore. Only the owner is kept; invoke passes null for qualifier and parameters.
 */
package app.languages;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class TranslationRepoProvider extends Lambda implements Function0 {
    public final LifecycleOwner storeOwner;

    @Override
    public Object invoke() {
        LifecycleOwner owner = this.storeOwner;
        return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(TranslationViewModel.class), null, null);
    }

    public TranslationRepoProvider(LifecycleOwner owner, Qualifier qualifier, Scope extras, Function0 parameters) {
        super(0);
        this.storeOwner = owner;
    }
}
