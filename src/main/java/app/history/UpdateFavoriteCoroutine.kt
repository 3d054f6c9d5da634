/*
 * Flips a Translation's favorite flag by passing its id and the negated isFavorite to
 * UpdateTranslationAction on the IO dispatcher.
 */
package app.history

import app.data.UpdateTranslationAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translatorapp.db.Translation

class UpdateFavoriteCoroutine(
    val viewModel: HistoryViewModel,
    val translation: Translation
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            // A null id throws NullPointerException here, and isFavorite true is sent as false.
            UpdateTranslationAction(
                viewModel.repository,
                translation.id!!,
                !translation.isFavorite, null
            ).invoke(this)
        }
    }
}
