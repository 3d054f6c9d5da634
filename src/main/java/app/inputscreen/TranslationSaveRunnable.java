/*
 * Runnable that finishes a successful translation on the input screen. It builds a Translation
 * record from the input text, the result and both languages, saves it on a background coroutine,
 * shows the result, and then decides whether an interstitial ad comes before the translation
 * layout. The action_counter preference counts translations. Once the count reaches 2 and no ad
 * has been attempted yet in this activity, the ad path runs instead of the counter increment.
 */
package app.inputscreen;

import android.widget.RelativeLayout;

import app.data.TranslationRepository;
import app.ui.main.MainViewModel;
import app.bitmap.ExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import translate.all.language.translatorapp.adsmanager.InterAdPair;
import translate.all.language.translatorapp.db.Translation;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class TranslationSaveRunnable implements Runnable {
    public final InputActivity activity;
    public final String inputText;
    public final String translatedText;

    public TranslationSaveRunnable(InputActivity inputActivity, String inputText, String translatedText) {
        this.activity = inputActivity;
        this.inputText = inputText;
        this.translatedText = translatedText;
    }

    @Override
    public final void run() {
        InputActivity inputActivity = activity;
        String translated = translatedText;
        // translatedText must not be null; checkNotNull throws NullPointerException otherwise,
        // before anything is saved or shown.
        Intrinsics.checkNotNull(translated);
        // The id and isFavorite are passed as their defaults, null (assigned by the database) and false
        Translation translation = new Translation(null, inputText, translated,
                inputActivity.inputLangName, inputActivity.inputLangCode, inputActivity.inputLangMeaning,
                inputActivity.translatedLangName, inputActivity.translatedLangCode, inputActivity.translatedLangMeaning,
                false);
        // The insert runs on the IO dispatcher in a new scope, so it does not block the UI work
        // below and is never awaited.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        Unit unit = null;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new SaveTranslationCoroutine(inputActivity, translation).invokeSuspend(cont));
        inputActivity.binding.translatedText.setText(translated);
        MainViewModel mainViewModel = inputActivity.mainViewModel;
        // Example: a counter of 0 or 1 takes the else branch and becomes 1 or 2; at 2 the ad path
        // runs and the counter stays at 2. isAdLoaded lets that path run at most once while it
        // stays true.
        if (mainViewModel.repository.getIntPreference("action_counter") >= 2 && !inputActivity.isAdLoaded) {
            inputActivity.isAdLoaded = true;
            InterAdPair pair = inputActivity.interAd;
            if (pair != null) {
                if (pair.isLoaded()) {
                    RelativeLayout contentLoadingAd = inputActivity.binding.contentLoadingAd;
                    ExtensionsKt.showView(contentLoadingAd);
                    inputActivity.isInterAdEnabled = true;
                    inputActivity.mainViewModel.saveBoolean("is_action_inter_showing", true);
                    // The ad is shown one second later through InterAdShowRunnable, after the
                    // loading overlay appears; the translation layout is not shown on this path.
                    inputActivity.handler.postDelayed(new InterAdShowRunnable(pair, inputActivity), 1000L);
                    unit = Unit.INSTANCE;
                }
            }
            // unit stays null when no ad exists or it has not loaded yet, so the translation then
            // appears without an ad.
            if (unit == null) {
                inputActivity.showTranslationLayout();
            }
        } else {
            MainViewModel viewModel = inputActivity.mainViewModel;
            int counter = viewModel.repository.getIntPreference("action_counter") + 1;
            TranslationRepository repository = viewModel.repository;
            repository.tinyDb.putInt("action_counter", counter);
            inputActivity.showTranslationLayout();
        }
    }
}
