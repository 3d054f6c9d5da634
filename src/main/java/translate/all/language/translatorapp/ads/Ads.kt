/*
 * Wraps AdUtils, so callers get the premium check and a native ad load whose success hands back a
 * NativeAdPair instead of the raw NativeAd.
 */
package translate.all.language.translatorapp.ads

import android.content.Context
import android.widget.FrameLayout
import app.ads.ui.AdUtils
import com.google.android.gms.ads.nativead.NativeAd
import translate.all.language.translatorapp.adsmanager.ADUnitType
import translate.all.language.translatorapp.adsmanager.NativeAdPair

// AdUtils' premium check and native-ad load under the names the main screen imports from here; the
// loaded native ad comes as a NativeAdPair.

fun isPremium(context: Context) = AdUtils.isPremium(context)

/**
 * onFailed is passed straight through, while the success lambda wraps each ad before it calls
 * onLoaded. frame may be null.
 */
fun loadNativeAd(
    context: Context, frame: FrameLayout?, layoutRes: Int, unit: ADUnitType,
    onFailed: () -> Unit, onLoaded: (NativeAdPair) -> Unit
) = AdUtils.loadNativeAd(context, frame, layoutRes, unit, onFailed) { ad: NativeAd -> onLoaded(NativeAdPair(ad)) }
