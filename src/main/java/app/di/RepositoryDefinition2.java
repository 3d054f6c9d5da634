package app.di;

import app.data.TranslationRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Adds one definition to the module: TranslationRepository, built by RepositoryFactory, with kind
 * Single and both d_2 flags false.
 */
public final class RepositoryDefinition2 extends Lambda implements Function1 {
	public static final RepositoryDefinition2 INSTANCE = new RepositoryDefinition2();

	public RepositoryDefinition2() {
		super(1);
	}

	@Override
	public Object invoke(Object obj) {
		h.a.b.k.a module = (h.a.b.k.a) obj;
		RepositoryFactory singleDefinition = RepositoryFactory.INSTANCE;
		h.a.b.g.c_2 kind = h.a.b.g.c_2.Single;
		h.a.b.g.b_2 bindDefinition = new h.a.b.g.b_2<>(null, Reflection.getOrCreateKotlinClass(TranslationRepository.class));
		bindDefinition.b(singleDefinition);
		bindDefinition.c(kind);
		module.a(bindDefinition, new h.a.b.g.d_2(false, false));
		return Unit.INSTANCE;
	}
}
