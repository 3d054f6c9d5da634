/*
 * Removes one Language by running DeleteLanguageAction against the view model's translationRepo on
 * the IO dispatcher, and passes the IO scope and null as extra arguments.
 */
package app.languages

import app.data.DeleteLanguageAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translatorapp.db.Language

class DeleteLanguageCoroutine(

    val viewModel: TranslationViewModel,
    val language: Language

) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            DeleteLanguageAction(
                viewModel.translationRepo,
                language, null
            ).invoke(this)
        }
    }
}
