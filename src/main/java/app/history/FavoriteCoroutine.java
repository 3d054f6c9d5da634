/*
 * Suspend lambda that shows a timed toast on the history activity, using a message fixed at
 * construction. Each create or invoke call copies the activity and message into a new instance.
 * invokeSuspend does the work in one step, since nothing in it suspends.
 */
package app.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.ui.history.HistoryActivity;

@DebugMetadata(c = "translate.all.language.translatorapp.ui.history.HistoryActivity$onClickFavorite$1$1", f = "HistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class FavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Carried unchanged into every copy made by create and invoke, so every run shows the same
    // text.
    public final /* synthetic */ String message;
    public final /* synthetic */ HistoryActivity activity;

    public FavoriteCoroutine(HistoryActivity historyActivity, String message, Continuation<? super FavoriteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = historyActivity;
        this.message = message;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoriteCoroutine(this.activity, this.message, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored, and the new instance runs immediately with Unit as its
        // input.
        return new FavoriteCoroutine(this.activity, this.message, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Runs only after the failure check passes, so a failed result throws and no toast
        // appears.
        ExtensionsKt.showTimedToast(this.activity, this.message);
        return Unit.INSTANCE;
    }
}
