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
) : Serializable {
    /**
     * The form the repository's Java language lists call: the flag 16 in defaults leaves origin
     * at its default "", as the Kotlin default argument does.
     */
    constructor(languageCode: String, languageName: String, languageMean: String, countryCode: String,
                origin: String?, defaults: Int, marker: Any?) :
            this(languageCode, languageName, languageMean, countryCode, if (defaults and 16 != 0) "" else origin!!)
}
