/*
 * Adds one Language row through the DAO's insertion adapter, as a coroutine body with a
 * CoroutineScope receiver. invoke delegates to create, which makes a new instance holding the same
 * repository and language with the given continuation, then runs that instance's invokeSuspend
 * with Unit. The DAO is reached by casting repository.translationDao to TranslationDaoImpl, so
 * another implementation throws ClassCastException.
 */
package app.data;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import translate.all.language.translatorapp.dao.TranslationDaoImpl;
import translate.all.language.translatorapp.db.Language;

/**
 * Coroutine body that inserts one language between db.beginTransaction() and db.endTransaction(). It has no suspension point,
 * so it finishes in a single invokeSuspend call.
 */
@DebugMetadata(c = "translate.all.language.translatorapp.repository.TranslationRepository$insertLanguage$2", f = "TranslationRepository.kt", l = {}, m = "invokeSuspend")
public final class InsertLanguageAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

	// The row to insert; how a conflicting row is handled is decided by the insertion adapter.
	public final Language language;
	public final TranslationRepository repository;

	public InsertLanguageAction(TranslationRepository repository, Language language, Continuation<? super InsertLanguageAction> continuation) {
		super(2, (Continuation) continuation);
		this.repository = repository;
		this.language = language;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new InsertLanguageAction(this.repository, this.language, (Continuation) continuation);
	}

	@Override
	public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		// Unit is passed as the starting result because this body has no earlier suspension to
		// resume from.
		return ((InsertLanguageAction) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		TranslationDaoImpl dao = (TranslationDaoImpl) repository.translationDao;
		dao.__db.assertNotSuspendingTransaction();
		dao.__db.beginTransaction();
		// If the insertion throws, db.setTransactionSuccessful() is skipped, while db.endTransaction() in finally still runs.
		try {
			dao.__insertionAdapterOfLanguage.insert(this.language);
			dao.__db.setTransactionSuccessful();
		} finally {
			dao.__db.endTransaction();
		}
		return Unit.INSTANCE;
	}
}
