/*
 * Suspend lambda that ends multi-selection in the history activity's adapter after a delete-all
 * action. Both create and invoke build a fresh instance bound to the same activity, and
 * invokeSuspend runs the body. Nothing in the body suspends, so one invokeSuspend call finishes it
 * and returns Unit.
 */
package app.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import translate.all.language.translatorapp.ui.history.HistoryActivity;

@DebugMetadata(c = "translate.all.language.translatorapp.ui.history.HistoryActivity$onClickDelete$1$1", f = "HistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ HistoryActivity activity;

    public DeleteAllCoroutine(HistoryActivity historyActivity, Continuation<? super DeleteAllCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = historyActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteAllCoroutine(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        // The new copy runs at once with Unit as its resumed value, so the scope argument is never
        // used.
        return new DeleteAllCoroutine(this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure, before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        HistoryAdapter historyAdapter = this.activity.adapter;
        if (historyAdapter != null) {
            historyAdapter.clearSelection();
        }
        return Unit.INSTANCE;
    }
}
