/*
 * Supplies an empty completion callback for the Mobile Ads SDK start-up call. It holds no state,
 * so the single INSTANCE serves every caller.
 */
package translate.all.language.translatorapp;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Nothing waits for the ads SDK to start, so its completion needs no work. */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public static final MobileAdsInitListener INSTANCE = new MobileAdsInitListener();

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
