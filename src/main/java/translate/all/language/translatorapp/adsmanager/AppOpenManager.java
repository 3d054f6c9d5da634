/*
 * Shows an AdMob app-open ad when the whole app returns to the foreground, and keeps one loaded ad
 * ready for that moment. The constructor registers the manager for per-activity callbacks, which
 * keep currentActivity pointing at the visible screen. It also registers for process lifecycle
 * events, whose ON_START calls onStart. onStart checks premium status and several preference
 * flags. It then shows the cached ad on currentActivity or, when no ad is usable, calls loadAd to
 * fetch one. appOpenAd and adLoadTime are written by the load callback and read by isAdAvailable.
 */
package translate.all.language.translatorapp.adsmanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import translate.all.language.translatorapp.AllTranslationApp;
import translate.all.language.translatorapp.AppLaunchActivity;
import translate.all.language.translatorapp.R;
import app.ads.ui.AdUtils;
import app.ads.ui.AppOpenCallback;
import app.bitmap.ExtensionsKt;
import app.bitmap.PreferencesHelper;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long adLoadTime;
    /**
     * Null between a pause and the next start or resume; onStart shows nothing while it is null.
     */
    public Activity currentActivity;
    public final String adUnitId;
    public AllTranslationApp myApplication;
    /**
     * Never assigned in this class; any change comes from outside through the public field.
     */
    public boolean isShowingAd;

    public AppOpenManager(AllTranslationApp myApplication) {
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.myApplication = myApplication;
        this.adUnitId = this.myApplication.getString(R.string.mm_app_open);
        Intrinsics.checkNotNullExpressionValue(this.adUnitId, "myApplication.getString(R.string.mm_app_open)");
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A still-fresh ad is kept instead of being replaced by a new request.
        if (isAdAvailable()){
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load only logs; appOpenAd keeps its previous value, and the next
                // onStart without a usable ad calls loadAd again.
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                Log.d("sss", "failed");

            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.adLoadTime = new Date().getTime();
                Log.d("sss", "laoded");
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
        // Errors thrown by the load call itself are logged and swallowed, so onStart does not fail
        // here.
        try {
            AppOpenAd.load(myApplication, adUnitId, request, 1, loadCallback);
        } catch (Exception e) {
            Log.e("sss", String.valueOf(e.getMessage()));
        }

    }

    // A loaded ad is only used within 4 hours of loading.
    public final boolean isAdAvailable() {
        // 4 × 60 × 60 × 1000 = 14,400,000 ms: an ad loaded at time t is available up to t +
        // 14,399,999 ms and stale from t + 14,400,000 ms.
        return appOpenAd != null && new Date().getTime() - adLoadTime < 4L * 60L * 60L * 1000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Destroying the launch activity leaves currentActivity alone, so a screen started in the
        // meantime stays the target.
        if (!(activity instanceof AppLaunchActivity)) {
            this.currentActivity = null;
        }
        if (activity instanceof MainActivity) {
            PreferencesHelper.getInstance(this.myApplication).putBoolean("is_main_content", false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The launch screen is never made the target on resume, though onActivityCreated and
        // onActivityStarted still set it.
        if (!(activity instanceof AppLaunchActivity)) {
            this.currentActivity = activity;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Premium users never see or load app-open ads.
        if (AdUtils.isPremium(myApplication)) {
            return;
        }
        // No ad while an interstitial is flagged as showing, while main content is not flagged, or
        // while an action interstitial is flagged.
        if (PreferenceManager.getDefaultSharedPreferences(myApplication).getBoolean("inter_ad_showing", false)
                || !PreferenceManager.getDefaultSharedPreferences(myApplication).getBoolean("is_main_content", false)
                || PreferencesHelper.getInstance(myApplication).prefs.getBoolean("is_action_inter_showing", false)) {
            return;
        }
        // The isOutside flag suppresses one foreground return: the flag is reset to false and
        // nothing is shown or loaded.
        if (PreferencesHelper.getInstance(myApplication).prefs.getBoolean("isOutside", false)) {
            ExtensionsKt.setOutsideState(myApplication,false);
            return;
        }
        // Show the ad (if available) when the app moves to foreground.
        if (!this.isShowingAd && isAdAvailable()) {
            // The full-screen callback is attached before show, so it receives the events of this
            // showing.
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);

            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {

                ad.setFullScreenContentCallback(fullScreenContentCallback);
            }

            // With no current activity the ad is not shown and stays cached for a later onStart
            // within its four hours.
            if (this.currentActivity != null && ad != null) {
                Activity activity = currentActivity;
                ad.show(activity);


            }
        } else {
            try {
                loadAd();
            }catch (Exception ignored){}
        }
    }

}
