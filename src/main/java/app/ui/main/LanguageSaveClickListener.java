/*
 * Save-button handler for the language picker. It takes the adapter's selected code and finds its
 * index in the view model's languageCodes. It stores that index under dl_language, records the
 * code in the locale manager when one exists, and relaunches MainActivity as a fresh task tagged
 * as coming from the language screen.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import app.bitmap.LocaleManager;
import app.bitmap.PreferencesHelper;
import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translatorapp.AllTranslationApp;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class LanguageSaveClickListener implements View.OnClickListener{
    public final MainActivity mainActivity;
    public final LanguageFlagAdapter langsAdapter;
    public LanguageSaveClickListener(
            final LanguageFlagAdapter langsAdapter,
            MainActivity mainActivity
    ) {
        this.langsAdapter = langsAdapter;
        this.mainActivity = mainActivity;

    }
    @Override
    public final void onClick(View view) {

     String code = langsAdapter.selectedCode;

        // Stays 0 when the code is absent or the array is empty.
        int languageIndex = 0;
        MainViewModel mainViewModel = mainActivity.mainViewModel;
        int lastIndex = mainViewModel.languageCodes.length - 1;
        // Linear scan for the first match: with codes {en, fr, de} and code fr it stops at i = 1;
        // an unknown code scans to lastIndex and leaves 0.
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
         if (Intrinsics.areEqual(mainViewModel.languageCodes[i], code)) {
                    languageIndex = i;
                    break;
                } else if (next > lastIndex) {
                    break;
                } else {
                    i = next;
                }
            }
        }
        PreferencesHelper.getInstance(mainActivity).putInt("dl_language", languageIndex);

        LocaleManager localeManager = AllTranslationApp.localeManager;
        // Without a locale manager, only the index is saved.
        if (localeManager != null) {
            // commit writes synchronously, so the value is stored before the restart below.
            localeManager.prefs.edit().putString("language_key", code).commit();
            localeManager.createLocaleContext(mainActivity, code);
        }

        Intent intent = new Intent(mainActivity, MainActivity.class);
        intent.putExtra("from", "language");
        // restart in a new task, clearing the current one
        mainActivity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    }
}
