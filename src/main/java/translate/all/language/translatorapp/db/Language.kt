package translate.all.language.translatorapp.db

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Kept from shrinking so Serializable field names survive R8 renaming.
 */
@Keep

data class Language(
    val languageCode: String,
    val languageName: String,
    val languageMean: String,
    val countryCode: String,
    var origin: String = ""
) : Serializable
