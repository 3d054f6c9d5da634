/*
 * Coroutine body that shows the captured text as a timed toast on the captured activity. create
 * makes a fresh instance holding the same activity and text, invoke runs that instance's
 * invokeSuspend at once, and the body has no suspension point, so one call completes it.
 */
package app.language.dialog;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.bitmap.ExtensionsKt;

@DebugMetadata(c = "translate.all.language.translatorapp.ui.main.fragments.HistoryFragment$onClickFavorite$1$1$1", f = "HistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoriteCopyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;
    public final String text;

    public FavoriteCopyCoroutine(Activity activity, String text, Continuation<? super FavoriteCopyCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        // The text is passed straight to showTimedToast as the message itself, not as a resource
        // key.
        this.text = text;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FavoriteCopyCoroutine(this.activity, this.text, (Continuation) completion);
    }

    @Override
    // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((FavoriteCopyCoroutine) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here and no toast appears.
        kotlin.ResultKt.throwOnFailure(obj);
        ExtensionsKt.showTimedToast(this.activity, this.text);
        return Unit.INSTANCE;
    }
}
