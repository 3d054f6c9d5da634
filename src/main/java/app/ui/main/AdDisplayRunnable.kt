/*
 * Asks interAdPair to show an ad on mainActivity. When showAd returns false, it hides the loading
 * layout and calls continueAfterAd itself.
 */
package app.ui.main

import app.bitmap.hideView
import translate.all.language.translatorapp.adsmanager.InterAdPair
import translate.all.language.translatorapp.ui.main.MainActivity

class AdDisplayRunnable(
    private val interAdPair: InterAdPair,
    private val mainActivity: MainActivity
) : Runnable {

    override fun run() {
        if (!interAdPair.showAd(mainActivity)) {
            mainActivity.binding.layoutLoadingAd.hideView()
            mainActivity.continueAfterAd()
        }
    }
}
