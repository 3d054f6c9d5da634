package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import translate.all.language.translatorapp.dao.TranslationDaoImpl;

/**
 * Runs the prepared update with the flag as 1 or 0 and the given id, and returns the count from
 * statement.executeUpdateDelete() boxed as Integer.
 */
@DebugMetadata(c = "translate.all.language.translatorapp.repository.TranslationRepository$updateTranslation$2", f = "TranslationRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateTranslationAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {

	public final boolean isFavorite;
	public final int id;
	public final TranslationRepository repository;

	public UpdateTranslationAction(TranslationRepository repository, int id, boolean isFavorite, Continuation<? super UpdateTranslationAction> continuation) {
		super(2, (Continuation) continuation);
		this.repository = repository;
		this.id = id;
		this.isFavorite = isFavorite;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new UpdateTranslationAction(this.repository, this.id, this.isFavorite, (Continuation) continuation);
	}

	@Override
	public Object invoke(CoroutineScope scope, Continuation<? super Integer> continuation) {
		return ((UpdateTranslationAction) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		TranslationDaoImpl dao = (TranslationDaoImpl) repository.translationDao;
		int favoriteValue = this.isFavorite ? 1 : 0;
		// This call and the binding below happen before db.beginTransaction() and outside the try, so a failure
		// here skips both db.endTransaction() and the release below.
		dao.__db.assertNotSuspendingTransaction();
		SupportSQLiteStatement statement = dao.__preparedStmtOfTranslationFavoriteUpdater.acquire();
		// Parameter order is fixed: the flag goes to index 1 and the id to index 2. For example,
		// true with id 7 binds 1 and 7.
		statement.bindLong(1, favoriteValue);
		statement.bindLong(2, this.id);
		dao.__db.beginTransaction();
		int updatedRows;
		try {
			// If execution throws, no count is returned, but the finally block still runs db.endTransaction()
			// and the release check.
			updatedRows = statement.executeUpdateDelete();
			dao.__db.setTransactionSuccessful();
		} finally {
			dao.__db.endTransaction();
			// Releases the shared statement only when it is the cached instance
			dao.__preparedStmtOfTranslationFavoriteUpdater.release(statement);
		}
		return Integer.valueOf(updatedRows);
	}
}
