package translate.all.language.translatorapp.adsmanager

import android.app.Activity
import android.content.Context

import androidx.annotation.Keep

import com.google.android.gms.ads.interstitial.InterstitialAd

import app.ads.ui.AdUtils
import app.bitmap.PreferencesHelper

@Keep
data class InterAdPair(var interAM: InterstitialAd? = null) {
    fun isLoaded(): Boolean {
        return this.interAM != null
    }

    /**
     * Returns true only for non-premium users with a loaded ad. The flag is stored before the ad
     * is shown.
     */
    fun showAd(context: Context, force: Boolean = false): Boolean {
        if (AdUtils.isPremium(context)) {
            return false
        }else if (interAM != null) {
            PreferencesHelper.getInstance(
                context
            ).putBoolean("inter_ad_showing", true)

            interAM?.show(context as? Activity)

            return true
        } else {
            return false
        }
    }
}
