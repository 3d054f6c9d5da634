/*
 * Saves one Language through translationRepo.saveLanguage and does not switch dispatcher itself,
 * so callers choose the thread.
 */
package app.languages

import translate.all.language.translatorapp.db.Language

class InsertLanguageCoroutine(
    val viewModel: TranslationViewModel,
    val language: Language

) {
    suspend fun invokeSuspend() {
        viewModel.translationRepo.saveLanguage(language)
    }
}
