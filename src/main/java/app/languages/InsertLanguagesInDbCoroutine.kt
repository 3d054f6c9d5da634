/*
 * Inserts a Language for LanguagesActivity by switching to Dispatchers.IO and then running
 * InsertLanguageCoroutine with the activity's viewModel, so saveLanguage is called from an IO
 * thread.
 */
package app.languages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translatorapp.db.Language
import translate.all.language.translatorapp.ui.languages.LanguagesActivity

class InsertLanguagesInDbCoroutine(
    val activity: LanguagesActivity,
    val language: Language

) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            InsertLanguageCoroutine(
                activity.viewModel,
                language
            ).invokeSuspend()
        }
    }
}
