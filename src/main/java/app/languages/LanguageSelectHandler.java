package app.languages;

import android.content.Intent;

import app.ui.binding.LanguagesBindingBase;
import app.bitmap.ExtensionsKt;
import f.a.d0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.db.Language;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;

public final class LanguageSelectHandler extends Lambda implements Function2 {
    public final LanguagesActivity activity;

    @Override
    public Object invoke(Object obj, Object positionObj) {
        LanguageData languageData = (LanguageData) obj;
        LanguagesActivity languagesActivity = this.activity;
        if (Intrinsics.areEqual(languagesActivity.selectionType, "mic")) {
            String code = languageData.languageCode;
            Intrinsics.checkNotNull(code);
            if (!ExtensionsKt.isTranslatorSupported(code)) {
                ExtensionsKt.showTimedToast(languagesActivity,
                        languagesActivity.getString(R.string.message_speech_input_not) + " "
                                + languageData.languageName + " ");
                return Unit.INSTANCE;
            }
        }
        String languageCode = languageData.languageCode;
        Intrinsics.checkNotNull(languageCode);
        String languageName = languageData.languageName;
        Intrinsics.checkNotNull(languageName);
        String languageMean = languageData.languageMean;
        Intrinsics.checkNotNull(languageMean);
        String countryCode = languageData.countryCode;
        Intrinsics.checkNotNull(countryCode);
        Language language = new Language(languageCode, languageName, languageMean, countryCode, this.activity.type);
        if (this.activity.recentLanguages.size() >= 3) {
            c.g.a.e_2.x(c.g.a.e_2.a(d0.b), null, null, new LanguageSelectCoroutine(this.activity, null), 3, null);
        }
        c.g.a.e_2.x(c.g.a.e_2.a(d0.b), null, null, new InsertLanguagesInDbCoroutine(this.activity, language, null), 3, null);
        LanguagesBindingBase languagesBindingBase = this.activity.binding;
        if (languagesBindingBase != null) {
            languagesBindingBase.searchView.closeSearch();
            Intent intent = new Intent();
            intent.putExtra("source", this.activity.type);
            intent.putExtra("language_name", language.getLanguageName());
            intent.putExtra("language_code", language.getLanguageCode());
            intent.putExtra("language_meaning", language.getLanguageMean());
            this.activity.setResult(-1, intent);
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
