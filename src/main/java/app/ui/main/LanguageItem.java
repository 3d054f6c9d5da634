/*
 * Value type that pairs a language's display name with its code; equality and hashing use both
 * fields, so two items match only when both name and code agree.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem {
    public String languageName;
    public String languageCode;

    public LanguageItem(String languageName, String languageCode) {
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    /** The code is read as `code` too. */
    public String getCode() {
        return languageCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageItem)) return false;
        LanguageItem item = (LanguageItem) other;
        // Intrinsics.areEqual treats two nulls as equal and never calls equals on a null.
        if (!Intrinsics.areEqual(languageName, item.languageName)) return false;
        if (!Intrinsics.areEqual(languageCode, item.languageCode)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = languageName.hashCode();
        // Standard 31-multiplier mix: name "a" (97) and code "b" (98) give 97*31+98 = 3105.
        result = 31 * result + languageCode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AppLanguages(languageName=" + languageName + ", languageCode=" + languageCode + ")";
    }
}
