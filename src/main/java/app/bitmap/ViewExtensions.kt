/*
 * Kotlin wrappers that forward each call unchanged to the matching ExtensionsKt helper, adding no
 * logic. An extension and a plain function with the same receiver type and name would share one
 * JVM signature. Each plain twin therefore carries its own JvmName, while Kotlin callers still use
 * the short name.
 */
@file:JvmName("ViewExtensionsKt")

package app.bitmap

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

// Kotlin forms of the helpers in ExtensionsKt: Kotlin calls them both as extensions
// (view.hideView()) and plainly (hideView(view)).

fun View.hideView() = ExtensionsKt.hideView(this)

/**
 * Takes the JVM name hideViewOf because View.hideView() already occupies hideView(View).
 */
@JvmName("hideViewOf")
fun hideView(view: View) = ExtensionsKt.hideView(view)

fun View.showView() = ExtensionsKt.showView(this)

@JvmName("showViewOf")
fun showView(view: View) = ExtensionsKt.showView(view)

fun Context.showTimedToast(message: String) = ExtensionsKt.showTimedToast(this, message)

@JvmName("showTimedToastOf")
fun showTimedToast(context: Context, message: String) = ExtensionsKt.showTimedToast(context, message)

fun Activity.createCustomDialog(layoutResId: Int, themeId: Int): Dialog =
    ExtensionsKt.createCustomDialog(this, layoutResId, themeId)

@JvmName("createCustomDialogOf")
fun createCustomDialog(activity: Activity, layoutResId: Int, themeId: Int): Dialog =
    ExtensionsKt.createCustomDialog(activity, layoutResId, themeId)

fun Activity.createInputIntent(inputType: String): Intent = ExtensionsKt.createInputIntent(this, inputType)

@JvmName("createInputIntentOf")
fun createInputIntent(activity: Activity, inputType: String): Intent =
    ExtensionsKt.createInputIntent(activity, inputType)

/**
 * The result is nullable, so callers must check it before use.
 */
fun Fragment.requireMainActivity(): Activity? = ExtensionsKt.requireMainActivity(this)

/**
 * These two have no extension form, so no JvmName is needed to keep them apart.
 */
fun isTranslatableLanguage(code: String?) = ExtensionsKt.isTranslatableLanguage(code)

fun isLanguageDetectionSupported(code: String?) = ExtensionsKt.isLanguageDetectionSupported(code)
