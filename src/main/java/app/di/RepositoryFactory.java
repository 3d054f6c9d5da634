/*
 * Builds a TranslationRepository from a Koin scope by resolving a TranslationDao and then a
 * PreferencesHelper. It is a two-argument function: the first argument is the scope, and the
 * second, the parameters, is ignored. One shared instance serves every call.
 */
package app.di;

import org.koin.core.scope.Scope;

import app.bitmap.PreferencesHelper;
import app.data.TranslationRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import translate.all.language.translatorapp.dao.TranslationDao;

public final class RepositoryFactory extends Lambda implements Function2 {
	public static final RepositoryFactory INSTANCE = new RepositoryFactory();

	public RepositoryFactory() {
		super(2);
	}

	@Override
	public Object invoke(Object receiver, Object parameters) {
		Scope scope = (Scope) receiver;
		// Null qualifier and null parameters ask for the default, unqualified definition.
		Object dao = scope.get(Reflection.getOrCreateKotlinClass(TranslationDao.class), null, null);
		if (dao == null) {
			// A null from scope.get stops construction with an IllegalStateException whose message
			// names the scope; the PreferencesHelper lookup below repeats the same check.
			String message = scope + " is not registered - Koin is null";
			throw new IllegalStateException(message.toString());
		}
		TranslationDao translationDao = (TranslationDao) dao;
		Object preferences = scope.get(Reflection.getOrCreateKotlinClass(PreferencesHelper.class), null, null);
		if (preferences == null) {
			String message = scope + " is not registered - Koin is null";
			throw new IllegalStateException(message.toString());
		}
		PreferencesHelper preferencesHelper = (PreferencesHelper) preferences;
		return new TranslationRepository(translationDao, preferencesHelper);
	}
}
