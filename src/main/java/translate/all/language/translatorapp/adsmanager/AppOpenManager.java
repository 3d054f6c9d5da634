package translate.all.language.translatorapp.adsmanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import b.t.j;
import b.t.u;
import b.t.z;

import c.d.b.b.a.f_2;
import c.d.b.b.a.m;
import c.d.b.b.a.u.a;
import c.d.b.b.e.b_2;
import c.d.b.b.h.a.c_2;
import c.d.b.b.h.a.d_2;
import c.d.b.b.h.a.n9;
import c.d.b.b.h.a.p9;

import e.p.b.h_2;

import java.util.Date;

import translate.all.language.translatorapp.AllTranslationApp;
import translate.all.language.translatorapp.AppLaunchActivity;
import translate.all.language.translatorapp.R;
import app.ads.ui.AdUtils;
import app.ads.ui.AppOpenCallback;
import translate.all.language.translatorapp.bitmap.BitmapKt;
import app.bitmap.PreferencesHelper;
import translate.all.language.translatorapp.ui.main.MainActivity;

/**
 * Shows the app-open ad when the app returns to the foreground, and tracks the current activity
 * through lifecycle callbacks.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks,j {
    public c_2 appOpenAd;
    public a loadCallback;
    public long adLoadTime;
    public Activity currentActivity;
    public final String adUnitId;
    public AllTranslationApp myApplication;
    public boolean isShowingAd;

    public AppOpenManager(AllTranslationApp myApplication) {
        h_2.e(myApplication, "myApplication");
        this.myApplication = myApplication;
        this.adUnitId = this.myApplication.getString(R.string.mm_app_open);
        h_2.d(this.adUnitId, "myApplication.getString(R.string.mm_app_open)");
        // Registering here makes currentActivity follow the activities from construction on.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        z.m.s.a(this);
    }

    /**
     * Does nothing while a fresh ad is held. A failed load only logs and leaves appOpenAd
     * unchanged, so the next foreground start tries again.
     */
    public final void loadAd() {
        if (isAdAvailable()){
            return;
        }
        loadCallback = new a() {
            @Override
            public void a(m loadAdError) {
                h_2.e(loadAdError, "loadAdError");
                Log.d("sss", "failed");

            }

            @Override
            public void b(Object ad) {
                h_2.e((c_2) ad, "ad");
                AppOpenManager.this.appOpenAd = (c_2) ad;
                // The load time starts the 4-hour window that isAdAvailable checks.
                AppOpenManager.this.adLoadTime = new Date().getTime();
                Log.d("sss", "laoded");
            }
        };
        f_2 request = new f_2(new f_2.a());
        h_2.d(request, "Builder().build()");
        try {
            c_2.a(myApplication, adUnitId, request, 1, loadCallback);
        } catch (Exception e) {
            Log.e("sss", String.valueOf(e.getMessage()));
        }

    }

    // A loaded ad is only used within 4 hours of loading.
    public final boolean isAdAvailable() {
        // 4 × 60 × 60 × 1000 = 14,400,000 ms, so an ad loaded at time t is usable until just
        // before t + 14,400,000.
        return appOpenAd != null && new Date().getTime() - adLoadTime < 4L * 60L * 60L * 1000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        h_2.e(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        h_2.e(activity, "activity");
        // On destroy, the launch activity keeps currentActivity. onActivityResumed also never
        // stores it.
        if (!(activity instanceof AppLaunchActivity)) {
            this.currentActivity = null;
        }
        if (activity instanceof MainActivity) {
            // Setting is_main_content to false stops onStart from showing the ad until the flag is
            // set true again.
            PreferencesHelper.getInstance(this.myApplication).putBoolean2("is_main_content", false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        h_2.e(activity, "activity");
        // currentActivity is null between pause and the next start or resume, so no ad goes to a
        // paused activity.
        this.currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        h_2.e(activity, "activity");
        if (!(activity instanceof AppLaunchActivity)) {
            this.currentActivity = activity;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        h_2.e(activity, "activity");
        h_2.e(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        h_2.e(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        h_2.e(activity, "activity");
    }

    @u(b.t.f_2.a.ON_START)
    public final void onStart() {
        if (AdUtils.isPremium(myApplication)) {
            return;
        }
        // No ad while an interstitial or action interstitial is on screen, or before main content
        // has been flagged.
        if (PreferenceManager.getDefaultSharedPreferences(myApplication).getBoolean("inter_ad_showing", false)
                || !PreferenceManager.getDefaultSharedPreferences(myApplication).getBoolean("is_main_content", false)
                || PreferencesHelper.getInstance(myApplication).preferences.getBoolean("is_action_inter_showing", false)) {
            return;
        }
        // A set isOutside flag skips the show on this start. setOutsideState is called with false
        // before returning.
        if (PreferencesHelper.getInstance(myApplication).preferences.getBoolean("isOutside", false)) {
            BitmapKt.setOutsideState(myApplication,false);
            return;
        }
        // Show the ad (if available) when the app moves to foreground.
        if (!this.isShowingAd && isAdAvailable()) {
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);

            c_2 ad = this.appOpenAd;
            if (ad != null) {

                // The callback is attached before the show call so it gets the full-screen events.
                ad.b_4.a = (fullScreenContentCallback);
            }

            // Without a current activity, the available ad is neither shown nor replaced.
            if (this.currentActivity != null && ad != null) {
                Activity activity = currentActivity;
                try {
                    n9 remoteAd = ad.a_3;
                    b_2 wrapper = new b_2(activity);
                    d_2 listener = ad.b_4;
                    // Parcel values are read back by position, so the wrapper must stay ahead of
                    // the listener.
                    Parcel _data = remoteAd.H0();
                    p9.d(_data, wrapper);
                    p9.d(_data, listener);
                    remoteAd.V0(4, _data);
                }catch (RemoteException e){
                    c.d.b.b.d.p.d_2.w2("#007 Could not call remote method.", e);

                }


            }
        } else {
            // Reached while an ad is showing or when none is fresh. loadAd returns at once if one
            // is still available.
            try {
                loadAd();
            }catch (Exception ignored){}
        }
    }

}
