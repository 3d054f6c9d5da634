package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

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
		Module module = (Module) obj;
		RepositoryFactory singleDefinition = RepositoryFactory.INSTANCE;
		Kind kind = Kind.Single;
		BeanDefinition bindDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TranslationRepository.class));
		bindDefinition.setDefinition(singleDefinition);
		bindDefinition.setKind(kind);
		module.declareDefinition(bindDefinition, new Options(false, false));
		return Unit.INSTANCE;
	}
}
