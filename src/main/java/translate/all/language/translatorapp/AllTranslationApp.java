/*
 * Sets up app-wide services when the process starts. attachBaseContext stores a shared
 * LocaleManager, and onConfigurationChanged rewraps this context with it once it exists. onCreate
 * configures Firebase Remote Config with defaults and starts an asynchronous fetch, initializes
 * Mobile Ads, preloads two native ads for non-premium users and creates an AppOpenManager. It then
 * starts Koin with the app's modules through KoinSetup.
 */
package translate.all.language.translatorapp;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContextKt;
import org.koin.core.logger.Level;

import app.ads.ui.AdUtils;
import translate.all.language.translatorapp.adsmanager.ADUnitPlacements;
import translate.all.language.translatorapp.adsmanager.AppOpenManager;
import translate.all.language.translatorapp.adsmanager.NativeAdPair;
import app.bitmap.LocaleManager;
import app.bitmap.ReviewCompleteListener;
import app.di.AppModules;

public class AllTranslationApp extends Application {
    /**
     * Static, so code can reach it without this instance; it stays null until attachBaseContext
     * runs.
     */
    public static LocaleManager localeManager;
    /**
     * Public so code holding this Application can read the two native ads; this class never writes
     * them, though each loaded callback in onCreate is handed this instance.
     */
    public NativeAdPair nativeAdFirst, nativeAdSecond;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so localeManager is set from the raw base context
        // before anything in onCreate can use it.
        localeManager = new LocaleManager(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // localeManager is static and could be unset on this path, so rewrapping is skipped rather
        // than throwing.
        if (localeManager != null) {
            localeManager.wrapContext(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A one-second minimum interval means nearly every fetch goes to the server instead of
        // reusing cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // These defaults answer reads until fetched values are activated, so keys must match the
        // server's parameter names exactly as written.
        Map<String, Object> defaultConfigMap = new LinkedHashMap<>();
        defaultConfigMap.put("is_gramar_subscription", true);
        defaultConfigMap.put("is_camera_subscription", true);
        defaultConfigMap.put("is_camera_result_show", true);
        defaultConfigMap.put("is_detection_firebase", false);
        defaultConfigMap.put("is_christmas_offer", true);
        remoteConfig.setDefaultsAsync(defaultConfigMap);
        // Issued after the settings and defaults calls; onCreate does not wait for it, and the
        // outcome goes to ReviewCompleteListener.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(ReviewCompleteListener.INSTANCE);

        MobileAds.initialize(this, MobileAdsInitListener.INSTANCE);
        if (!AdUtils.isPremium(this)) {
            // The same placement and layout are loaded twice, each load with its own pair of
            // callbacks, so the two results stay apart.
            AdUtils.loadNativeAd(this, null, R.layout.ad_layout_result, ADUnitPlacements.MAIN_NATIVE_AD, FirstNativeAdFailedCallback.INSTANCE, new FirstNativeAdLoadedCallback(this));
            AdUtils.loadNativeAd(this, null, R.layout.ad_layout_result, ADUnitPlacements.MAIN_NATIVE_AD, SecondNativeAdFailedCallback.INSTANCE, new SecondNativeAdLoadedCallback(this));
        }
        // The instance is not kept, so whatever it does has to start from its constructor.
        new AppOpenManager(this);

        // Koin can be started only once per process, and a second startKoin throws, so this call
        // belongs here alone.
        GlobalContextKt.startKoin(new KoinSetup());
    }

    /**
     * A non-static inner class, so invoke can hand AllTranslationApp.this to Koin as the Android
     * context.
     */
    private class KoinSetup implements Function1<KoinApplication, Unit> {
        @Override
        public Unit invoke(KoinApplication koinApplication) {
            KoinExtKt.androidLogger(koinApplication, Level.INFO);
            KoinExtKt.androidContext(koinApplication, AllTranslationApp.this);
            koinApplication.modules(Arrays.asList(AppModules.cameraViewModelModule, AppModules.useCaseModule, AppModules.presenterModule,
                    AppModules.screenModelModule, AppModules.databaseModule, AppModules.translationRepositoryModule,
                    AppModules.servicesModule
            ));
            return Unit.INSTANCE;
        }
    }
}
