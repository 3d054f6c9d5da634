/*
 * Keeps AppOpenManager's shared appOpenAd and isShowingAd fields in step with what the full-screen
 * ad is doing.
 */
package app.ads.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import translate.all.language.translatorapp.adsmanager.AppOpenManager;

/** Follows the app-open ad on screen: once it is gone, the next one is loaded. */
public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is dropped before loadAd, so the manager starts the next load from an empty
        // slot.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show takes the dismiss path, so isShowingAd is reset and a new load starts
        // either way.
        onAdDismissedFullScreenContent();
    }
}
