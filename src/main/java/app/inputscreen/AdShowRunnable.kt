/*
 * Runnable that, when run, shows the held InterAdPair ad in the given InputActivity.
 */
package app.inputscreen

import translate.all.language.translatorapp.adsmanager.InterAdPair
import translate.all.language.translatorapp.ui.inputscreen.InputActivity

class AdShowRunnable(val interAd: InterAdPair, val activity: InputActivity) : Runnable {
    override fun run() {
        interAd.showAd(activity)
    }
}
