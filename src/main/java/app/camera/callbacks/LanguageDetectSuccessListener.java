/*
 * Routes recognized text by the language it was detected in. It takes the language of the last
 * block and flattens the text to one line. A language equal to inputLang goes to resultSuccess. A
 * language found in the repository's list goes to languageResult with its code and the text.
 * Otherwise, non-empty text still goes to resultSuccess, and empty text makes onErrorDetected
 * receive "default_lang".
 */
package app.camera.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.db.Language;

public final class LanguageDetectSuccessListener implements OnSuccessListener<Text> {
    public final String inputLang;
    public final Function1 resultSuccess;
    public final TranslationViewModel viewModel;
    public final Function2 languageResult;
    public final Function1 onErrorDetected;

    @Override
    public final void onSuccess(Text result) {
        // the language of the last text block is taken as the detected one
        String detectedLanguage = "";
        // Each block overwrites the previous value, so only the language of the last block
        // survives; with no blocks the initial value stays.
        Iterator blockIterator = Collections.unmodifiableList(result.getTextBlocks()).iterator();

        while (blockIterator.hasNext()) {
            Text.TextBlock block = (Text.TextBlock) blockIterator.next();
            detectedLanguage = block.getRecognizedLanguage();
        }

        String text = result.getText();
        // Line breaks become spaces, so "Hello\nworld" is passed on as "Hello world".
        String detectedLanguageText = StringsKt.replace(text, "\n", " ", false);
        if (Intrinsics.areEqual(detectedLanguage, inputLang)) {
            resultSuccess.invoke(detectedLanguageText);
        } else {
            // codes is built in the same order as languages, so an index into codes also indexes
            // languages.
            List languages = viewModel.translationRepo.getLanguages();
            ArrayList codes = new ArrayList<>();
            Iterator languageIterator = languages.iterator();

            while (languageIterator.hasNext()) {
                Language lang = (Language) languageIterator.next();
                codes.add(lang.getLanguageCode());
            }

            int index = codes.indexOf(detectedLanguage);

            String languageName = null;

            // For example, with codes [en, fr] and fr detected, index 1 takes the name of
            // languages.get(1); an index of -1 leaves languageName null.
            languageName = index >= 0 ? ((Language) languages.get(index)).getLanguageName() : languageName;

            if (languageName != null) {
                languageResult.invoke(detectedLanguage, detectedLanguageText);
            } else {
                if (detectedLanguageText.length() > 0) {
                    resultSuccess.invoke(detectedLanguageText);
                } else {
                    onErrorDetected.invoke("default_lang");
                }
            }

        }
    }

    public LanguageDetectSuccessListener(String inputLang, Function1 resultSuccess, TranslationViewModel viewModel, Function2 languageResult, Function1 onErrorDetected) {
        super();
        this.inputLang = inputLang;
        this.resultSuccess = resultSuccess;
        this.viewModel = viewModel;
        this.languageResult = languageResult;
        this.onErrorDetected = onErrorDetected;
    }
}
