/*
 * Two-argument function whose state is the activity and the source text, both fixed at
 * construction. Each call pairs that text with the translated string it receives, so one instance
 * serves one source text.
 */
package app.inputscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

/**
 * Callback that passes the original and the translated text to a `TranslationSaveRunnable` on the UI thread.
 */
public final class TranslationResultCallback extends Lambda implements Function2 {
    public final InputActivity activity;
    public final String text;

    @Override
    public Object invoke(Object language, Object translation) {
        // The language code is cast but never used. Both casts throw ClassCastException for
        // non-String arguments.
        String languageShortCode = (String) language;
        String translatedText = (String) translation;
        InputActivity activity = this.activity;
        String text = this.text;
        // The text captured at construction is paired with the translation received here.
        activity.runOnUiThread(new TranslationSaveRunnable(activity, text, translatedText));
        // Unit is returned whether or not the runnable has run yet, since runOnUiThread may only
        // queue it.
        return Unit.INSTANCE;
    }

    /**
     * super(2) records the arity matching invoke's two arguments.
     */
    public TranslationResultCallback(InputActivity activity, String text) {
        super(2);
        this.activity = activity;
        this.text = text;
    }
}
