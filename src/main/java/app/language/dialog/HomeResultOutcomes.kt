package app.language.dialog

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import app.ads.ui.AdUtils
import app.ui.main.MainViewModel
import translate.all.language.translatorapp.adsmanager.NativeAdPair

/**
 * The outcome of a screen's result as HomeFragment's first launcher lambdas read it: "data_present"
 * when the screen came back with RESULT_OK and an intent, nothing otherwise.
 */
fun ActivityResult.resultIntentCallback(onOutcome: (String) -> Unit) {
    if (resultCode == Activity.RESULT_OK && data != null) onOutcome("data_present")
}

fun ActivityResult.voiceResultCallback(activity: Activity, onOutcome: (String) -> Unit) = resultIntentCallback(onOutcome)

fun ActivityResult.convCropResultCallback(onOutcome: (String) -> Unit) = resultIntentCallback(onOutcome)

fun ActivityResult.pickImageResulCallback(onOutcome: (String) -> Unit) = resultIntentCallback(onOutcome)

/** HomeFragment saves a language preference under this name (MainViewModel.setStringPref). */
fun MainViewModel.saveLanguage(key: String, value: String) = setStringPref(key, value)

/** HomeFragment's premium check (AdUtils.isPremium). */
fun Activity.isPremium() = AdUtils.isPremium(this)

/** HomeFragment's names for NativeAdPair.populate's parameters. */
fun NativeAdPair.populate(activity: Activity, layoutId: Int, parent: FrameLayout?) = populate(activity as Context, layoutId, parent)
