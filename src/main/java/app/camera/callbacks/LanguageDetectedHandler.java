/*
 * Handles a detected language code and its recognized text for the camera activity. It stores the
 * code on the activity, then looks up the matching display name and meaning in the repository's
 * language list. It stores all three on the activity and in the view model under fixed keys, then
 * refreshes the language labels and shows the text. Each read of a null viewModel throws Kotlin's
 * uninitialized-property exception, and nothing after that point runs.
 */
package app.camera.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import translate.all.language.translatorapp.db.Language;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class LanguageDetectedHandler extends Lambda implements Function2 {
    public final CameraActivity activity;

    public LanguageDetectedHandler(CameraActivity cameraActivity) {
        super(2);
        this.activity = cameraActivity;
    }

    @Override
    public Object invoke(Object languageObj, Object textObj) {
        String languageCode = (String) languageObj;
        String text = (String) textObj;
        CameraActivity cameraActivity = this.activity;
        // A null code throws here, before the activity's inputLangCode is touched.
        Intrinsics.checkNotNull(languageCode);
        // This field must be set first, because both lookups below search for the activity field
        // rather than the local variable.
        cameraActivity.inputLangCode = languageCode;
        TranslationViewModel nameViewModel = cameraActivity.viewModel;
        if (nameViewModel != null) {
            // Look up the display name of the detected language code
            List languages = nameViewModel.translationRepo.getLanguages();
            List<String> codes = new ArrayList<>();
            for (Language language : (List<Language>) languages) {
                codes.add(language.getLanguageCode());
            }
            int nameIndex = codes.indexOf(cameraActivity.inputLangCode);
            String languageName;
            // indexOf returns -1 for a code absent from the list, which leaves the name null and
            // makes the checkNotNull below throw.
            if (nameIndex >= 0) {
                languageName = ((Language) languages.get(nameIndex)).getLanguageName();
            } else {
                languageName = null;
            }
            Intrinsics.checkNotNull(languageName);
            cameraActivity.inputLangName = languageName;
            TranslationViewModel meaningViewModel = cameraActivity.viewModel;
            if (meaningViewModel != null) {
                // Look up the meaning of the detected language code
                List meaningLanguages = meaningViewModel.translationRepo.getLanguages();
                List<String> meaningCodes = new ArrayList<>();
                for (Language language : (List<Language>) meaningLanguages) {
                    meaningCodes.add(language.getLanguageCode());
                }
                int meanIndex = meaningCodes.indexOf(cameraActivity.inputLangCode);
                String languageMean;
                if (meanIndex >= 0) {
                    languageMean = ((Language) meaningLanguages.get(meanIndex)).getLanguageMean();
                } else {
                    languageMean = null;
                }
                // An absent code or a null meaning throws here, after inputLangName has already
                // been changed on the activity.
                Intrinsics.checkNotNull(languageMean);
                cameraActivity.inputLangMeaning = languageMean;
                TranslationViewModel nameStoreViewModel = cameraActivity.viewModel;
                if (nameStoreViewModel != null) {
                    // The stored values are read back from the activity fields, so the view model
                    // gets exactly what was assigned above.
                    nameStoreViewModel.setValue("input_lang_name", cameraActivity.inputLangName);
                    TranslationViewModel codeStoreViewModel = cameraActivity.viewModel;
                    if (codeStoreViewModel != null) {
                        codeStoreViewModel.setValue("input_lang_code", cameraActivity.inputLangCode);
                        TranslationViewModel meaningStoreViewModel = cameraActivity.viewModel;
                        if (meaningStoreViewModel != null) {
                            meaningStoreViewModel.setValue("input_lang_meaning", cameraActivity.inputLangMeaning);
                            // The labels are refreshed only after all three values are stored; the
                            // text is passed on without a null check.
                            this.activity.updateLanguageLabels();
                            this.activity.showOcrResult(text);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
