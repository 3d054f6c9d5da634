package app.languages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translatorapp.ui.languages.LanguagesActivity

class LanguageSelectCoroutine(
    val activity: LanguagesActivity
) {
    /**
     * Deletes the third recent language; recentLanguages needs at least three entries or indexing
     * throws.
     */
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            DeleteLanguageCoroutine(
                activity.viewModel,
                activity.recentLanguages[2]
            ).invokeSuspend()
        }
    }
}
