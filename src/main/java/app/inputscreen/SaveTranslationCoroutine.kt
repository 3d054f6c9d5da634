/*
 * Saves a Translation by calling insertTranslation with the activity's mainViewModel inside
 * Dispatchers.IO, and invokeSuspend resumes only after that call returns.
 */
package app.inputscreen

import app.ui.main.insertTranslation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translatorapp.db.Translation
import translate.all.language.translatorapp.ui.inputscreen.InputActivity

class SaveTranslationCoroutine(
    val activity: InputActivity,
    val translation: Translation
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            insertTranslation(
                activity.mainViewModel,
                translation
            )
        }
    }
}
