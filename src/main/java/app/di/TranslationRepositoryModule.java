/*
 * Same registration pattern as CameraViewModelModule, for TranslationRepository, the dependency
 * CameraViewModelDefinition fetches from the scope. Without this module loaded, that lookup cannot
 * find a repository.
 */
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
 * Single and both Options flags false.
 */
public final class TranslationRepositoryModule extends Lambda implements Function1 {
	public static final TranslationRepositoryModule INSTANCE = new TranslationRepositoryModule();

	public TranslationRepositoryModule() {
		super(1);
	}

	@Override
	public Object invoke(Object receiver) {
		// Unlike CameraViewModelModule, the receiver is not null-checked, so a null Module fails
		// only at declareDefinition.
		Module module = (Module) receiver;
		RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
		Kind kind = Kind.Single;
		BeanDefinition definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TranslationRepository.class));
		// RepositoryFactory.INSTANCE is shared by every load of this module.
		definition.setDefinition(repositoryFactory);
		definition.setKind(kind);
		module.declareDefinition(definition, new Options(false, false));
		return Unit.INSTANCE;
	}
}
