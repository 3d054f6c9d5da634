package app.languages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TranslationRepoProvider extends Lambda implements Function0 {
    public final b.t.k storeOwner;

    @Override
    public Object invoke() {
        b.t.k owner = this.storeOwner;
        h.a.b.a koin = c.g.a.e_2.p(owner);
        return c.g.a.e_2.r(koin, new h.a.a.d.a<>(Reflection.getOrCreateKotlinClass(TranslationViewModel.class), owner, koin.c_4, null, null, null, 16));
    }

    public TranslationRepoProvider(b.t.k owner, h.a.b.m.a qualifier, h.a.b.o.a extras, Function0 parameters) {
        super(0);
        this.storeOwner = owner;
    }
}
