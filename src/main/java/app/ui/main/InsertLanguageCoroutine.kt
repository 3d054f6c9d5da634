/*
 * Saves one language through the view model's translationRepo.
 */
package app.ui.main

import translate.all.language.translatorapp.db.Language

suspend fun insertLanguage(viewModel: MainViewModel, language: Language) {
    viewModel.translationRepo.saveLanguage(language)
}
