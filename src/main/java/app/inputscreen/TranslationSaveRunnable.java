package app.inputscreen;

import android.widget.RelativeLayout;

import app.data.TranslationRepository;
import app.ui.main.MainViewModel;
import app.bitmap.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.adsmanager.InterAdPair;
import translate.all.language.translatorapp.db.Translation;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class TranslationSaveRunnable implements Runnable {
    public final InputActivity activity;
    public final String inputText;
    public final String translatedText;

    public TranslationSaveRunnable(InputActivity inputActivity, String str, String str2) {
        this.activity = inputActivity;
        this.inputText = str;
        this.translatedText = str2;
    }

    @Override
    public final void run() {
        InputActivity inputActivity = activity;
        String translated = translatedText;
        Intrinsics.checkNotNull(translated);
        // Kotlin default-argument constructor: mask 513 leaves the first and tenth arguments at their defaults
        Translation translation = new Translation(null, inputText, translated,
                inputActivity.inputLangName, inputActivity.inputLangCode, inputActivity.inputLangMeaning,
                inputActivity.translatedLangName, inputActivity.translatedLangCode, inputActivity.translatedLangMeaning,
                false, 513, null);
        f.a.t scope = c.g.a.e_2.a(f.a.d0.b);
        Unit unit = null;
        c.g.a.e_2.x(scope, null, null, new SaveTranslationJob(inputActivity, translation, null), 3, null);
        inputActivity.binding.translatedText.setText(translated);
        MainViewModel mainViewModel = inputActivity.mainViewModel;
        if (mainViewModel.repository.getInt("action_counter") >= 2 && !inputActivity.interAdAttempted) {
            inputActivity.interAdAttempted = true;
            InterAdPair pair = inputActivity.interAdPair;
            if (pair != null) {
                if (pair.isLoaded()) {
                    RelativeLayout contentLoadingAd = inputActivity.binding.contentLoadingAd;
                    ExtensionsKt.show(contentLoadingAd);
                    inputActivity.isInterShowing = true;
                    inputActivity.mainViewModel.saveBoolean("is_action_inter_showing", true);
                    inputActivity.handler.postDelayed(new ShowInterAdRunnable(pair, inputActivity), 1000L);
                }
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                inputActivity.showTranslationLayout();
            }
        } else {
            MainViewModel viewModel = inputActivity.mainViewModel;
            int counter = viewModel.repository.getInt("action_counter") + 1;
            TranslationRepository repository = viewModel.repository;
            repository.preferences.putInt("action_counter", counter);
            inputActivity.showTranslationLayout();
        }
    }
}
