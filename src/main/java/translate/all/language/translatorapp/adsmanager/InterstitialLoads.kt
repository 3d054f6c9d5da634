package translate.all.language.translatorapp.adsmanager

import android.content.Context

/** loadInterstitialAd under the name the main screen calls, with no tag. */
fun loadInterstitial(
    context: Context, unit: ADUnitType, showOnBackPress: Boolean,
    onLoaded: (InterAdPair) -> Unit, onDone: () -> Unit
) = InterAdsManagerKt.loadInterstitialAd(context, unit, showOnBackPress, onLoaded, onDone, null)
