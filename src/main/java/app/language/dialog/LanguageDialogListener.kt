/*
 * Turns a tap in the language picker into a locale code. The tapped row's text is looked up in the
 * dialog's adapter, matched against fixed display names, and then host.applyLanguage receives the
 * activity, the tapped index and the code. The first match returns at once. Text that matches no
 * name triggers no call, and the selection is silently ignored.
 */
package app.language.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

class LanguageDialogListener(val host: SettingsFragment, val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The dialog must be an AlertDialog whose adapter items are Strings, or the casts throw.
        // The code is chosen from the item text, not from which, so reordering the list does not
        // change the mapping.
        val selected = ((dialog as AlertDialog).listView.adapter.getItem(which) as String)

        if ("English" == selected)
        {
            // which is forwarded unchanged next to the code, so host receives both the position
            // and the locale.
            host.applyLanguage(activity, which, "en")
            return
        }
        if ("中文" == selected)
        {
            host.applyLanguage(activity, which, "zh")
            return
        }
        if ("Française" == selected)
        {
            host.applyLanguage(activity, which, "fr")
            return
        }
        if ("Deutsche" == selected)
        {
            host.applyLanguage(activity, which, "de")
            return
        }
        if ("Italiana" == selected)
        {
            host.applyLanguage(activity, which, "it")
            return
        }
        if ("한국어" == selected)
        {
            host.applyLanguage(activity, which, "ko")
            return
        }
        if ("日本語" == selected)
        {
            host.applyLanguage(activity, which, "ja")
            return
        }
        if ("русский" == selected)
        {
            host.applyLanguage(activity, which, "ru")
            return
        }
        if ("svenska" == selected)
        {
            host.applyLanguage(activity, which, "sv")
            return
        }
        if ("dansk" == selected)
        {
            host.applyLanguage(activity, which, "da")
            return
        }
        if ("Nederlands" == selected)
        {
            host.applyLanguage(activity, which, "nl")
            return
        }
        if ("ไทย" == selected)
        {
            host.applyLanguage(activity, which, "th")
            return
        }
        if ("عربى" == selected)
        {
            host.applyLanguage(activity, which, "ar")
            return
        }
        if ("עברית" == selected)
        {
            // "iw" is Java's legacy Locale code for Hebrew, so keep it as it is.
            host.applyLanguage(activity, which, "iw")
            return
        }
        if ("हिंदी" == selected)
        {
            host.applyLanguage(activity, which, "hi")
            return
        }
        if ("Türk" == selected)
        {
            host.applyLanguage(activity, which, "tr")
            return
        }
        if ("bahasa Indonesia" == selected)
        {
            // "in" is Java's legacy Locale code for Indonesian.
            host.applyLanguage(activity, which, "in")
            return
        }
        if ("Português" == selected)
        {
            host.applyLanguage(activity, which, "pt")
            return
        }
        if ("Kurdî" == selected)
        {
            host.applyLanguage(activity, which, "ku")
            return
        }
        if ("فارسی" == selected)
        {
            host.applyLanguage(activity, which, "fa")
            return
        }
        if ("Melayu" == selected)
        {
            host.applyLanguage(activity, which, "ms")
            return
        }
        if ("বাংলা" == selected)
        {
            host.applyLanguage(activity, which, "bn")
            return
        }
        if ("Español" == selected)
        {
            host.applyLanguage(activity, which, "es")
            return
        }
    }
}
