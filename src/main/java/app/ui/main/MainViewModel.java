/*
 * Gives MainActivity one place for its settings, premium state, language storage, package checks
 * and interstitial ads, all backed by the TranslationRepository it is built with. Boolean
 * preferences go through the repository's tinyDb, and string preferences through its
 * string-preference methods. Suspending work is handed to firstTimeCheck and insertLanguage along
 * with the caller's continuation. Interstitials load through InterAdsManagerKt, with both
 * callbacks wrapped so either may be null.
 */
package app.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.data.TranslationRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import translate.all.language.translatorapp.adsmanager.ADUnitType;
import translate.all.language.translatorapp.adsmanager.InterAdPair;
import translate.all.language.translatorapp.adsmanager.InterAdsManagerKt;
import translate.all.language.translatorapp.db.Language;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class MainViewModel extends ViewModel {
    public MutableLiveData<Boolean> adLiveData;
    /**
     * Read once from the repository at construction. setPremium updates only premiumLiveData, so
     * isPremium keeps returning the value read at that moment.
     */
    public boolean flagEnabled;
    /**
     * languageCodes and languageNames are parallel arrays of 23 entries each. Index 7 pairs "in"
     * with "bahasa Indonesia", and index 22 pairs "es" with "Español".
     */
    public final String[] languageCodes = {"en", "ar", "bn", "zh", "fr", "de", "hi", "in", "it", "ms", "ko", "ja", "ru", "sv", "da", "nl", "th", "iw", "tr", "pt", "ku", "fa", "es"};
    public String[] languageNames;
    public MutableLiveData<Boolean> premiumLiveData;
    /**
     * getLanguagesList returns this same list, not a copy, so its callers and this view model
     * share one list.
     */
    public ArrayList<LanguageItem> recentLanguages;
    public final TranslationRepository translationRepo;
    /** translationRepo under the name its readers use. */
    public final TranslationRepository repository;

    public MainViewModel(TranslationRepository translationRepository) {
        this.translationRepo = translationRepository;
        this.repository = translationRepository;
        this.flagEnabled = translationRepository.isPremium;
        this.premiumLiveData = new MutableLiveData<>();
        this.adLiveData = new MutableLiveData<>();
        this.recentLanguages = new ArrayList<>();
        this.languageNames = new String[]{"English", "عربى", "বাংলা", "中文", "Française", "Deutsche", "हिंदी", "bahasa Indonesia", "Italiana", "Melayu", "한국어", "日本語", "русский", "svenska", "dansk", "Nederlands", "ไทย", "עברית", "Türk", "Português", "Kurdî", "فارسی", "Español"};
    }

    // The names MainActivity reads these under.
    public boolean isPremium() {
        return flagEnabled;
    }

    public ArrayList<LanguageItem> getLanguagesList() {
        return recentLanguages;
    }

    public final void saveString(String key, String value) {
        setStringPref(key, value);
    }

    public final void saveBoolean(String key, boolean value) {
        setBooleanPref(key, value);
    }

    /** The first run's default languages (firstTimeCheck), called as a suspend function. */
    public final Object onFirstLaunch(MainActivity activity, Continuation<? super Unit> continuation) {
        return FirstTimeCheckCoroutineKt.firstTimeCheck(activity, continuation);
    }

    public final boolean getBooleanPref(String key) {
        // A missing key reads as true, so a flag that was never saved counts as on. Writes go
        // through tinyDb.putBoolean, while reads use its prefs directly.
        return this.translationRepo.tinyDb.prefs.getBoolean(key, true);
    }

    public final String getStringPref(String key) {
        return this.translationRepo.getStringPreference(key);
    }

    public final void setBooleanPref(String key, boolean value) {
        this.translationRepo.tinyDb.putBoolean(key, value);
    }

    public final void setStringPref(String key, String value) {
        this.translationRepo.setStringPreference(key, value);
    }

    public final boolean isPackageEnabled(Activity activity, String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        boolean enabled = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package the system cannot find,
            // which leaves the result false. A found package reports the enabled flag of its
            // ApplicationInfo.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            enabled = packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public final void setPremium(boolean premium) {
        // LiveData.setValue must be called on the main thread; observers of premiumLiveData
        // receive the new value.
        this.premiumLiveData.setValue(Boolean.valueOf(premium));
    }

    public final Object saveLanguage(Language language, Continuation<? super Unit> continuation) {
        Object result = InsertLanguageCoroutineKt.insertLanguage(this, language, continuation);
        // Returns the suspension marker unchanged so the caller suspends too; any other result
        // finishes the call with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void showInterstitial(ADUnitType adUnitType, Context context, boolean enabled, Function1<? super InterAdPair, Unit> callback, Function0<Unit> dismissCallback) {
        // The loader gets both callbacks wrapped, so either may be null.
        InterAdsManagerKt.loadInterstitialAdWithDefaults(context, adUnitType, enabled, new InterAdCallbackWrapper(callback), new AdDismissAction(dismissCallback), null, 16);
    }
}
