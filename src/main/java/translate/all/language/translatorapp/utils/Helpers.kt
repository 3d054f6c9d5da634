/*
 * Re-exports the shared helpers and preference accessors under this package. Each function or
 * property is a one-line forward with no logic of its own, so behaviour changes belong in the
 * helpers being forwarded to.
 */
package translate.all.language.translatorapp.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import app.bitmap.ExtensionsKt

// The helpers of app.bitmap.ExtensionsKt under the names the activities import from here.

typealias AppPreferences = app.bitmap.PreferencesHelper

/** The helper's preferences, read as `preferences`. */
val AppPreferences.preferences: SharedPreferences get() = prefs

/** The repository's preferences helper, read as `appPreferences`. */
val app.data.TranslationRepository.appPreferences: AppPreferences get() = tinyDb

/**
 * A getter, so every read goes back to the shared array; nothing is cached here.
 */
val translatableLanguageCodes: Array<String> get() = ExtensionsKt.translatableLanguageCodes

fun canClickNow() = ExtensionsKt.canClickNow()

fun View.hideView() = ExtensionsKt.hideView(this)

fun View.showView() = ExtensionsKt.showView(this)

fun showTimedToast(context: Context, message: String) = ExtensionsKt.showTimedToast(context, message)

fun createCustomDialog(activity: Activity, layoutResId: Int, themeId: Int): Dialog =
    ExtensionsKt.createCustomDialog(activity, layoutResId, themeId)

/**
 * Both strings pass through unchanged; the conversation screen passes pairs such as
 * "input_language" and "mic".
 */
fun openLanguageSelection(activity: Activity, type: String, selection: String) =
    ExtensionsKt.openLanguageSelection(activity, type, selection)

fun sendFeedbackEmail(activity: Activity) = ExtensionsKt.sendFeedbackEmail(activity)

/**
 * The value is forwarded as given; this wrapper neither reads nor stores it.
 */
fun setOutsideState(context: Context, value: Boolean) = ExtensionsKt.setOutsideState(context, value)
