/*
 * Runnable that shows the held InterAdPair ad in the given InputActivity, on whichever thread runs
 * it.
 */
package app.inputscreen

import translate.all.language.translatorapp.adsmanager.InterAdPair
import translate.all.language.translatorapp.ui.inputscreen.InputActivity

class InterAdShowRunnable(val interAd: InterAdPair, val activity: InputActivity) : Runnable {
    override fun run() {
        interAd.showAd(activity)
    }
}
