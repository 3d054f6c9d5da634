/*
 * Saves one translation through the view model's translationRepo.
 */
package app.ui.main

import translate.all.language.translatorapp.db.Translation

suspend fun insertTranslation(viewModel: MainViewModel, translation: Translation) {
    viewModel.translationRepo.saveTranslation(translation)
}
