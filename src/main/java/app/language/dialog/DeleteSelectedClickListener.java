/*
 * Click handler for the delete button of the history confirm dialog, holding the dialog, its two
 * buttons, its progress bar and the fragment, all fixed at construction. A click checks them and
 * swaps the buttons for the loader. It then starts deleteSelectedHistory on the IO dispatcher with
 * the fragment, loader and dialog; the buttons are not passed on.
 */
package app.language.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import app.bitmap.ExtensionsKt;

/**
 * Deletes the selected history from the confirm dialog and swaps its buttons for a loader while the
 * work runs.
 */
public final class DeleteSelectedClickListener implements View.OnClickListener {
    public final ProgressBar progressLoader;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView deleteButton;
    public final HistoryFragment fragment;
    public final Dialog deleteAllDialog;

    public DeleteSelectedClickListener(ProgressBar progressLoader, AppCompatTextView cancelButton, AppCompatTextView deleteButton, HistoryFragment fragment, Dialog deleteAllDialog) {
        this.progressLoader = progressLoader;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.fragment = fragment;
        this.deleteAllDialog = deleteAllDialog;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals, which the coroutine lambda below captures.
        ProgressBar progressLoader = this.progressLoader;
        AppCompatTextView cancelButton = this.cancelButton;
        AppCompatTextView deleteButton = this.deleteButton;
        HistoryFragment fragment = this.fragment;
        Dialog deleteAllDialog = this.deleteAllDialog;
        // The fragment and dialog are checked first, so a null one throws before any view changes.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(deleteAllDialog, "$deleteAllDialog");
        Intrinsics.checkNotNullExpressionValue(progressLoader, "progressLoader");
        // The loader is shown and both buttons are hidden before launching, so the dialog cannot
        // be confirmed or cancelled again while the coroutine runs.
        ExtensionsKt.showView(progressLoader);
        // Each view is checked just before its use, so a null cancel or delete button throws after
        // the loader is already visible.
        Intrinsics.checkNotNullExpressionValue(cancelButton, "cancelButton");
        ExtensionsKt.hideView(cancelButton);
        Intrinsics.checkNotNullExpressionValue(deleteButton, "deleteButton");
        ExtensionsKt.hideView(deleteButton);
        // A new IO scope is built per click and not kept. The lambda ignores its scope argument
        // and passes the continuation on, so deleteSelectedHistory runs as the coroutine body,
        // starting on an IO thread.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DeleteSelectedHistoryKt.deleteSelectedHistory(fragment, progressLoader, deleteAllDialog, continuation));
    }
}
