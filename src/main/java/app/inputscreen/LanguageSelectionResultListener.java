/*
 * Handles the result of the language picker opened from the input screen. It reads the chosen
 * language's name, code and meaning from the result extras, stores them on the input or translated
 * side of the activity, saves them through the view model and refreshes the labels. Choosing the
 * language that already sits on the opposite side swaps the two sides instead. Only a change on
 * the translated side re-runs the translation, and only when the input box holds non-blank text.
 */
package app.inputscreen;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class LanguageSelectionResultListener implements ActivityResultCallback<ActivityResult> {
    public final InputActivity activity;

    public LanguageSelectionResultListener(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        InputActivity inputActivity = activity;
        // A cancelled pick or a missing data intent leaves every language unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String source = data.getStringExtra("source");
                String languageName = data.getStringExtra("language_name");
                String languageCode = data.getStringExtra("language_code");
                String languageMeaning = data.getStringExtra("language_meaning");
                // Any source other than input_language, including a missing extra, is treated as
                // the translated side.
                if (Intrinsics.areEqual(source, "input_language")) {
                    // Picking the language already on the other side swaps both sides
                    if (Intrinsics.areEqual(languageName, inputActivity.translatedLangName)) {
                        inputActivity.swapLanguages();
                        return;
                    }
                    // Each extra must be present here; Intrinsics.checkNotNull throws
                    // NullPointerException when the picker returned no name, code or meaning.
                    Intrinsics.checkNotNull(languageName);
                    inputActivity.inputLangName = languageName;
                    Intrinsics.checkNotNull(languageCode);
                    inputActivity.inputLangCode = languageCode;
                    Intrinsics.checkNotNull(languageMeaning);
                    inputActivity.inputLangMeaning = languageMeaning;
                    inputActivity.mainViewModel.saveString("input_lang_name", inputActivity.inputLangName);
                    inputActivity.mainViewModel.saveString("input_lang_code", inputActivity.inputLangCode);
                    inputActivity.mainViewModel.saveString("input_lang_meaning", inputActivity.inputLangMeaning);
                } else {
                    // This is the same swap rule for the translated side, and returning early here
                    // also skips updateLanguageLabels below.
                    if (Intrinsics.areEqual(languageName, inputActivity.inputLangName)) {
                        inputActivity.swapLanguages();
                        return;
                    }
                    Intrinsics.checkNotNull(languageName);
                    inputActivity.translatedLangName = languageName;
                    Intrinsics.checkNotNull(languageCode);
                    inputActivity.translatedLangCode = languageCode;
                    Intrinsics.checkNotNull(languageMeaning);
                    inputActivity.translatedLangMeaning = languageMeaning;
                    inputActivity.mainViewModel.saveString("translated_lang_name", inputActivity.translatedLangName);
                    inputActivity.mainViewModel.saveString("translated_lang_code", inputActivity.translatedLangCode);
                    inputActivity.mainViewModel.saveString("translated_lang_meaning", inputActivity.translatedLangMeaning);
                    // The text is trimmed first, so input of only spaces such as "   " has length
                    // 0 and starts no translation.
                    if (StringsKt.trim(String.valueOf(inputActivity.binding.inputEditText.getText())).toString().length() > 0) {
                        inputActivity.translateInput();
                    }
                }
                inputActivity.updateLanguageLabels();
            }
        }
    }
}
