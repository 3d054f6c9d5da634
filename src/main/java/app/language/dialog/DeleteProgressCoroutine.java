/*
 * Coroutine body that tears down a progress dialog for the history screen: it clears the adapter's
 * selection, hides the progress bar and dismisses the dialog, in that order. create rebuilds the
 * instance with the same fragment, progress bar and dialog, and invoke runs the new instance's
 * invokeSuspend directly; the body never suspends.
 */
package app.language.dialog;

import android.app.Dialog;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.bitmap.ExtensionsKt;
import app.history.HistoryAdapter;

@DebugMetadata(c = "translate.all.language.translatorapp.ui.main.fragments.HistoryFragment$showDeleteDialog$1$2$1$1", f = "HistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteProgressCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HistoryFragment fragment;
    public final ProgressBar progressLoader;
    public final Dialog dialog;

    public DeleteProgressCoroutine(HistoryFragment historyFragment, ProgressBar progressBar, Dialog dialog, Continuation<? super DeleteProgressCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = historyFragment;
        this.progressLoader = progressBar;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteProgressCoroutine(this.fragment, this.progressLoader, this.dialog, (Continuation) completion);
    }

    @Override
    // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DeleteProgressCoroutine) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so none of the UI steps run.
        kotlin.ResultKt.throwOnFailure(obj);
        HistoryAdapter historyAdapter = this.fragment.adapter;
        // Skipped when the adapter is null; the progress bar and dialog are still handled.
        if (historyAdapter != null) {
            historyAdapter.clearSelection();
        }
        // Throws if the captured progress bar is null, before hiding it or dismissing the dialog.
        Intrinsics.checkNotNullExpressionValue(this.progressLoader, "progressLoader");
        ExtensionsKt.hideView(this.progressLoader);
        // Dismissed last, after the loader is hidden.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
