package translate.all.language.translatorapp.ads

import android.content.Context
import android.widget.FrameLayout
import app.ads.ui.AdUtils
import com.google.android.gms.ads.nativead.NativeAd
import translate.all.language.translatorapp.adsmanager.ADUnitType

// AdUtils' premium check and native-ad load under the names the main screen imports from here.

fun isPremium(context: Context) = AdUtils.isPremium(context)

fun loadNativeAd(
    context: Context, frame: FrameLayout?, layoutRes: Int, unit: ADUnitType,
    onFailed: () -> Unit, onLoaded: (NativeAd) -> Unit
) = AdUtils.loadNativeAd(context, frame, layoutRes, unit, onFailed, onLoaded)
