/*
 * A row of the languages list is either a header, with isHeader true and a headerTitle, or a
 * language entry holding a code, name, meaning and country code. The class has value semantics:
 * equals, hashCode and toString all cover the same six fields. The six-argument constructor fills
 * every field. The mask constructor keeps only the header part and forces the language fields to
 * null.
 */
package app.languages;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageData {
    /**
     * isHeader and headerTitle are the only mutable fields. Changing them after the object is
     * stored in a hash-based collection changes its hashCode, and the collection can no longer
     * find it.
     */
    public boolean isHeader;
    public String headerTitle;
    public final String languageCode;
    public final String languageMean;
    public final String languageName;
    public final String countryCode;

    // Only the header flag and title are taken from the arguments; the language fields stay null.
    public LanguageData(boolean isHeader, String headerTitle, String languageCode, String languageName,
            String languageMean, String countryCode, int mask) {
        // Bit 1 of mask resets isHeader to false and bit 2 resets headerTitle to null. Mask 3
        // gives a non-header with a null title whatever was passed; mask 0 keeps both arguments.
        isHeader = (mask & 1) != 0 ? false : isHeader;
        headerTitle = (mask & 2) != 0 ? null : headerTitle;
        this.isHeader = isHeader;
        this.headerTitle = headerTitle;
        this.languageCode = null;
        this.languageName = null;
        this.languageMean = null;
        this.countryCode = null;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the header flag first, then the five strings with Intrinsics.areEqual, which
        // counts two nulls as equal. So two header rows with the same title and null language
        // fields are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageData)) {
            return false;
        }
        LanguageData languageData = (LanguageData) obj;
        if (this.isHeader != languageData.isHeader) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headerTitle, languageData.headerTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageCode, languageData.languageCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageName, languageData.languageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageMean, languageData.languageMean)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, languageData.countryCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with the usual multiply-by-31 chain, with
        // isHeader counting as 1 or 0. Example: a header with all strings null hashes to 31^5 =
        // 28629151, and a non-header with all strings null hashes to 0.
        int header = this.isHeader ? 1 : 0;
        int headerHash = header;
        if (header != 0) {
            headerHash = 1;
        }
        int result = headerHash * 31;
        String title = this.headerTitle;
        int countryHash = 0;
        int titleHash = (result + (title == null ? 0 : title.hashCode())) * 31;
        String code = this.languageCode;
        int codeHash = (titleHash + (code == null ? 0 : code.hashCode())) * 31;
        String name = this.languageName;
        int nameHash = (codeHash + (name == null ? 0 : name.hashCode())) * 31;
        String mean = this.languageMean;
        int meanHash = (nameHash + (mean == null ? 0 : mean.hashCode())) * 31;
        String country = this.countryCode;
        if (country != null) {
            countryHash = country.hashCode();
        }
        return meanHash + countryHash;
    }

    @Override
    public String toString() {
        // Prints every field; a null field appears as "null", because StringBuilder.append(Object)
        // writes that for null.
        StringBuilder builder = new StringBuilder("LanguageData(isHeader=");
        builder.append(this.isHeader);
        builder.append(", headerTitle=");
        builder.append((Object) this.headerTitle);
        builder.append(", languageCode=");
        builder.append((Object) this.languageCode);
        builder.append(", languageName=");
        builder.append((Object) this.languageName);
        builder.append(", languageMean=");
        builder.append((Object) this.languageMean);
        builder.append(", countryCode=");
        builder.append((Object) this.countryCode);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Sets all six fields as given. Only rows built here can become a Language in
     * LanguageSelectHandler, which requires the code, name, meaning and country to be non-null.
     */
    public LanguageData(boolean isHeader, String headerTitle, String languageCode, String languageName,
            String languageMean, String countryCode) {
        this.isHeader = isHeader;
        this.headerTitle = headerTitle;
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.languageMean = languageMean;
        this.countryCode = countryCode;
    }
}
