/*
 * Holds an optional loaded native ad and can inflate a layout, bind the ad into it and show it
 * inside a given container. Premium users never see it.
 */
package translate.all.language.translatorapp.adsmanager

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import app.ads.ui.AdUtils

@Keep
data class NativeAdPair(var nativeAM: NativeAd? = null) {
    fun isLoaded(): Boolean {
        return this.nativeAM != null
    }
    fun populate(context: Context, layoutRes: Int, frameLayout: FrameLayout?) {
        if (AdUtils.isPremium(context)) {
            return
        }
        if (this.nativeAM != null) {
            val adView: NativeAdView? = AdUtils.createAdView(context, layoutRes)
            // A failed inflation or a missing container returns without changing the container.
            if (adView == null || frameLayout == null) return

            // Posting defers the swap to the container's message queue, so the views are replaced
            // on its UI thread.
            frameLayout.post {
                frameLayout.removeAllViews()
                AdUtils.bindNativeAdView(nativeAM!!, adView)
                frameLayout.addView(adView)
                frameLayout.visibility = View.VISIBLE
            }
        }
    }
}
