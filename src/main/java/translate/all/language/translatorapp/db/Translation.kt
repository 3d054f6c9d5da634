/*
 * Holds one translation record: the input and output text, the name, code and meaning of both
 * languages, an optional id, and a favorite flag.
 */
package translate.all.language.translatorapp.db

import androidx.annotation.Keep

@Keep
data class Translation(
    var id: Int? = null,
    val inputWord: String?,
    val translation: String?,
    val nameInput: String?,
    val codeInput: String?,
    val meaningInput: String?,
    val nameTranslated: String?,
    val codeTranslated: String?,
    val meaningTranslated: String?,
    var isFavorite: Boolean = false,
){
    /**
     * Declared outside the constructor, so the data class's equals, hashCode, toString and copy
     * ignore it, and copies start unselected.
     */
    var isSelected: Boolean = false
}
