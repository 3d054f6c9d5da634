package translate.all.language.translatorapp.adsmanager

import android.content.Context

import androidx.annotation.Keep

import c.d.b.b.a.z.a

import app.ads.ui.AdUtils
import app.bitmap.PreferencesHelper

@Keep
data class InterAdPair(var interAM: a? = null) {
    fun isLoaded(): Boolean {
        return this.interAM != null
    }

    /**
     * Returns true only for non-premium users with a loaded ad. The flag is stored before b(null)
     * is called.
     */
    fun showAd(context: Context, force: Boolean = false): Boolean {
        if (AdUtils.isPremium(context)) {
            return false
        }else if (interAM != null) {
            PreferencesHelper.getInstance(
                context
            ).putBoolean2("inter_ad_showing", true)

            interAM?.b(null)

            return true
        } else {
            return false
        }
    }
}
