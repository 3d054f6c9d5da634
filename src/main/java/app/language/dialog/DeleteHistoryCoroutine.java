/*
 * Coroutine body that clears the selection in the history fragment's adapter. create copies the
 * fragment into a fresh instance, invoke runs that copy's invokeSuspend, and the body has no
 * suspension points, so it finishes in one call.
 */
package app.language.dialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.history.HistoryAdapter;

@DebugMetadata(c = "translate.all.language.translatorapp.ui.main.fragments.HistoryFragment$onClickDelete$1$1", f = "HistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteHistoryCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HistoryFragment fragment;

    public DeleteHistoryCoroutine(HistoryFragment fragment, Continuation<? super DeleteHistoryCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each run gets a new instance bound to the same fragment and the given completion.
        return (Continuation<Unit>) (Continuation) new DeleteHistoryCoroutine(this.fragment, (Continuation) completion);
    }

    // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DeleteHistoryCoroutine) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before the adapter is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        HistoryAdapter historyAdapter = this.fragment.adapter;
        // A null adapter makes the body a no-op that still returns Unit.
        if (historyAdapter != null) {
            historyAdapter.clearSelection();
        }
        return Unit.INSTANCE;
    }
}
