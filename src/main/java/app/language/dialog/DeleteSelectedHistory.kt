/*
 * Deletes the adapter's selected history items through the fragment's view model, then hands the
 * fragment, progress bar and dialog to DeleteProgressCoroutine.
 */
package app.language.dialog

import android.app.Dialog
import android.widget.ProgressBar
import app.history.DeleteSelectedItemCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteSelectedHistory(
    fragment: HistoryFragment,
    progressBar: ProgressBar,
    dialog: Dialog
) {
    // The !! throws before anything is deleted if the adapter or its selectedItems is null; an
    // empty selection skips the loop but still runs the Main step.
    val selectedItems= fragment.adapter?.selectedItems!!

    for (item in selectedItems) {
        val viewModel=fragment.historyViewModel
        withContext(Dispatchers.IO) {
            DeleteSelectedItemCoroutine(viewModel, item).invokeSuspend()
        }
    }

    // Every item's delete runs in turn on the IO dispatcher, so the progress and dialog update on
    // Main starts only after all of them have returned.
    withContext(Dispatchers.Main) {
        DeleteProgressCoroutine(fragment, progressBar, dialog, null).invoke(this, null)
    }

}
