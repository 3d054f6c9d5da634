/*
 * Deletes one Translation from history by running DeleteSelectedItemAction on the IO dispatcher.
 */
package app.history

import app.data.DeleteSelectedItemAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translatorapp.db.Translation

class DeleteSelectedItemCoroutine(
    val viewModel: HistoryViewModel,
    val translation: Translation
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            // The action gets the repository, the IO coroutine scope and null for its third
            // argument.
            DeleteSelectedItemAction(
                viewModel.repository,
                translation, null
            ).invoke(this)
        }
    }
}
