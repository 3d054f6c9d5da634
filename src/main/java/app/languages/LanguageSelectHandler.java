/*
 * Handles the choice of a language row in LanguagesActivity. It checks the row, turns it into a
 * Language tagged with the activity's type, and records it in the database on background
 * coroutines. It then returns the choice to the caller through the activity result and finishes.
 * Its (item, position) shape matches what LanguageItemClickListener passes to
 * UiCallbacks.onLanguageSelected; the position argument is not read.
 */
package app.languages;

import android.app.Activity;
import android.content.Intent;

import app.ui.binding.LanguagesBindingBase;
import app.bitmap.ExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.db.Language;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;

public final class LanguageSelectHandler extends Lambda implements Function2 {
    public final LanguagesActivity activity;

    @Override
    public Object invoke(Object item, Object positionObj) {
        LanguageData languageData = (LanguageData) item;
        LanguagesActivity languagesActivity = this.activity;
        // In "mic" mode, a language for which ExtensionsKt.isTranslatableLanguage returns false is
        // refused with a timed toast naming it. The method then returns early, without touching
        // the database or finishing the activity.
        if (Intrinsics.areEqual(languagesActivity.selectionType, "mic")) {
            String code = languageData.languageCode;
            Intrinsics.checkNotNull(code);
            if (!ExtensionsKt.isTranslatableLanguage(code)) {
                ExtensionsKt.showTimedToast(languagesActivity,
                        languagesActivity.getString(R.string.message_speech_input_not) + " "
                                + languageData.languageName + " ");
                return Unit.INSTANCE;
            }
        }
        // All four language fields must be non-null, or checkNotNull throws NullPointerException.
        // A header row built with the mask constructor, whose language fields are null, therefore
        // never gets past this point.
        String languageCode = languageData.languageCode;
        Intrinsics.checkNotNull(languageCode);
        String languageName = languageData.languageName;
        Intrinsics.checkNotNull(languageName);
        String languageMean = languageData.languageMean;
        Intrinsics.checkNotNull(languageMean);
        String countryCode = languageData.countryCode;
        Intrinsics.checkNotNull(countryCode);
        Language language = new Language(languageCode, languageName, languageMean, countryCode, this.activity.type);
        // With three or more recent languages, a LanguageSelectCoroutine is launched as well. Each
        // launch uses its own new IO scope, not tied to the activity, so both keep running after
        // finish. Nothing orders the two coroutines relative to each other.
        if (this.activity.recentLanguages.size() >= 3) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new LanguageSelectCoroutine(this.activity).invokeSuspend(cont));
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new InsertLanguagesInDbCoroutine(this.activity, language).invokeSuspend(cont));
        LanguagesBindingBase languagesBindingBase = this.activity.binding;
        if (languagesBindingBase != null) {
            // The search is closed before the result is set. The result Intent carries the
            // activity's type as "source", plus the name, code and meaning of the chosen Language.
            languagesBindingBase.searchView.closeSearch();
            Intent intent = new Intent();
            intent.putExtra("source", this.activity.type);
            intent.putExtra("language_name", language.getLanguageName());
            intent.putExtra("language_code", language.getLanguageCode());
            intent.putExtra("language_meaning", language.getLanguageMean());
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public LanguageSelectHandler(LanguagesActivity languagesActivity) {
        super(2);
        this.activity = languagesActivity;
    }
}
