/*
 * Builds a Context whose resources use a language picked from the default shared preferences.
 * wrapContext chooses the code: the stored "language_key" value, with a fallback of "en" unless
 * the current default locale's language appears in ExtensionsKt.translatableLanguageCodes, in
 * which case that language is the fallback. createLocaleContext then applies the code. Because
 * createLocaleContext calls Locale.setDefault, later calls to wrapContext see the previously
 * applied language as the default.
 */
package app.bitmap;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class LocaleManager {

    public final SharedPreferences prefs;

    public LocaleManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public Context wrapContext(Context baseContext) {
        String defaultLanguage = "en";

        // The device language is the default when it can be translated, otherwise English.
        String languageCode = prefs.getString("language_key", defaultLanguage);
        // A stored value always wins; the loop only changes the fallback. Example: default "de"
        // and translatable with no stored key gives "de", while a stored "fr" still gives "fr".
        for (String translatableLanguageCode : ExtensionsKt.translatableLanguageCodes) {
            if (translatableLanguageCode.equals(Locale.getDefault().getLanguage())) {
                languageCode = prefs.getString("language_key", Locale.getDefault().getLanguage());
                Log.d("LocaleManager", "" + Locale.getDefault().getLanguage());

                break;
            }
        }
        return createLocaleContext(baseContext, languageCode);
    }

    public final Context createLocaleContext(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Changes the process-wide default Locale, which is what the next wrapContext call
        // compares against.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // A copy, so the Resources' own configuration object is left unchanged.
        Configuration configuration = new Configuration(resources.getConfiguration());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // The chosen locale first, then the remaining system locales.
            Set<Locale> locales = new LinkedHashSet<>();

            // The insertion order puts the chosen locale first, and the set drops a repeat.
            // Example: chosen "fr" with system [en, fr] gives [fr, en].
            locales.add(locale);

            LocaleList currentLocales = LocaleList.getDefault();
            for (int i = 0; i < currentLocales.size(); i++) {
                locales.add(currentLocales.get(i));
            }

            configuration.setLocales(new LocaleList(locales.toArray(new Locale[0])));
            return context.createConfigurationContext(configuration);
        } else {
            // Below Android N only a single locale is set, with no system fallbacks.
            configuration.setLocale(locale);
            return context.createConfigurationContext(configuration);
        }
    }
}
