/*
 * Saves two languages through mainViewModel in order: English tagged input_language, then Spanish
 * tagged translation_language.
 */
package app.ui.main

import translate.all.language.translatorapp.db.Language
import translate.all.language.translatorapp.ui.main.MainActivity

suspend fun firstTimeCheck(activity: MainActivity) {
    activity.mainViewModel.saveLanguage(
        Language("en", "English", "English", "US", "input_language")
    )
    activity.mainViewModel.saveLanguage(
        Language("es", "Spanish", "Español", "ES", "translation_language")
    )
}
