package app.data;

import java.util.Comparator;

import translate.all.language.translatorapp.db.Language;

/**
 * Orders languages by name ignoring case, so "english" and "English" compare equal. A null name
 * throws NullPointerException.
 */
public final class LanguageNameComparator implements Comparator {
	public static final LanguageNameComparator INSTANCE = new LanguageNameComparator();

	@Override // java.util.Comparator
	public final int compare(Object obj, Object obj2) {
		Language p1 = (Language) obj;
		Language p2 = (Language) obj2;
		String languageName = p1.getLanguageName();
		String other = p2.getLanguageName();
		return languageName.compareToIgnoreCase(other);
	}
}
