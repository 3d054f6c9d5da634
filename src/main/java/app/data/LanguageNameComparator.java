/*
 * Orders Language objects by name, ignoring case, through one shared instance.
 */
package app.data;

import java.util.Comparator;

import translate.all.language.translatorapp.db.Language;

public final class LanguageNameComparator implements Comparator {
	public static final LanguageNameComparator INSTANCE = new LanguageNameComparator();

	@Override
	public final int compare(Object first, Object second) {
		Language language = (Language) first;
		Language otherLanguage = (Language) second;
		String languageName = language.getLanguageName();
		String other = otherLanguage.getLanguageName();
		// For example, "german" and "German" compare as 0, and "arabic" sorts before "Bengali",
		// although plain compareTo would put it after.
		return languageName.compareToIgnoreCase(other);
	}
}
