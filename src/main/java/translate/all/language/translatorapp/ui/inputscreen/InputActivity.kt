/*
 * Runs a screen where the user enters text and gets it translated. On start it reads the saved
 * source and target languages from six string prefs and picks an entry mode from the "input_type"
 * intent extra. Trimmed input goes to the repository's translate call only when an active network
 * is found. Text-to-speech is created in init, set up in onInit once the engine reports success,
 * stopped in onPause, onBackPressed, clearInput and translateInput, and shut down in onDestroy. An
 * interstitial is requested in init, and onResume posts AdShowRunnable 1500 ms after resuming.
 * Each listener, callback and runnable is built with this activity, so they reach the screen
 * through its public methods and @JvmField fields.
 */
package translate.all.language.translatorapp.ui.inputscreen

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.ui.AdUtils
import app.ui.binding.TranslatorBinding
import app.bitmap.PreferencesHelper
import app.bitmap.UiCallbacks
import app.bitmap.hideView
import app.bitmap.isLanguageDetectionSupported
import app.bitmap.showTimedToast
import app.bitmap.showView
import app.history.selection.SelectableItem
import app.inputscreen.AdDismissedCallback
import app.inputscreen.AdShowRunnable
import app.inputscreen.BackButtonClickListener
import app.inputscreen.FocusEditTextRunnable
import app.inputscreen.InputTextWatcher
import app.inputscreen.InterAdLoadedCallback
import app.inputscreen.LanguageSelectionResultListener
import app.inputscreen.PasteClickListener
import app.inputscreen.ResetSpeakerIconRunnable
import app.inputscreen.ScrollToBottomRunnable
import app.inputscreen.ScrollToEndRunnable
import app.inputscreen.SpeakerIconRunnable
import app.inputscreen.StopSpeakerIconRunnable
import app.inputscreen.TranslateButtonClickListener
import app.inputscreen.TranslationErrorCallback
import app.inputscreen.TranslationResultCallback
import app.inputscreen.VoiceInputResultListener
import app.inputscreen.WindowFocusListener
import app.ui.main.MainViewModel
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getViewModel
import translate.all.language.translatorapp.AllTranslationApp
import translate.all.language.translatorapp.BaseActivity
import translate.all.language.translatorapp.R
import translate.all.language.translatorapp.adsmanager.ADUnitPlacements
import translate.all.language.translatorapp.adsmanager.InterAdPair
import translate.all.language.translatorapp.adsmanager.NativeAdPair

/**
 * Implements TextToSpeech.OnInitListener itself, so the engine built in init with `this` reports
 * readiness to onInit on this instance.
 */
class InputActivity : BaseActivity(), SelectableItem, TextToSpeech.OnInitListener {

    /**
     * Set true only by showTranslationLayout, and reset to false by translateInput and clearInput.
     */
    @JvmField var isTranslationShown: Boolean = false
    lateinit var binding: TranslatorBinding
    @JvmField var inputState: InputState = InputState.NONE
    @JvmField var textToSpeech: TextToSpeech? = null
    /**
     * Copied from the "input_type" extra in init, where it chooses between the write, voice, clip
     * and data_present branches.
     */
    var inputType: String = ""
    /**
     * Input language name, code and meaning mirror the prefs "input_lang_name", "input_lang_code"
     * and "input_lang_meaning"; swapLanguages and the data_present branch update field and pref
     * together.
     */
    @JvmField var inputLangName: String = ""
    @JvmField var inputLangCode: String = ""
    @JvmField var inputLangMeaning: String = ""
    /**
     * Translated language name, code and meaning mirror the three "translated_lang_*" prefs in the
     * same way as the input triple.
     */
    @JvmField var translatedLangName: String = ""
    @JvmField var translatedLangCode: String = ""
    @JvmField var translatedLangMeaning: String = ""
    /**
     * Assigned in init before any pref is read; touching it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var mainViewModel: MainViewModel

    /**
     * Not assigned by the methods of this class; onResume reads it and needs it non-null and
     * loaded before posting the ad runnable.
     */
    @JvmField var interAd: InterAdPair? = null
    var extras: Bundle? = null
    @JvmField var isAdLoaded: Boolean = false
    /**
     * Gates both the delayed ad post in onResume and the handler cleanup in onPause.
     */
    @JvmField var isInterAdEnabled: Boolean = false
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * posted runnables run on the main thread.
     */
    @JvmField val handler = Handler()
    @JvmField var isFocusHandled = false

    /**
     * registerForActivityResult must be called before the activity is started; doing it in a field
     * initializer meets that rule. The recognizer's result is delivered to
     * VoiceInputResultListener.
     */
    val voiceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VoiceInputResultListener(this))
    /**
     * Results from whatever this launcher starts go to LanguageSelectionResultListener, built with
     * this activity.
     */
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LanguageSelectionResultListener(this))

    enum class InputState {
        NONE,
        INPUT,
        TRANSLATION
    }

    /**
     * All setup is delegated to init, which must run after super.onCreate so the window exists for
     * setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onPause() {
        super.onPause()
        // Stopping here halts any utterance when the screen leaves the foreground; the utterance
        // listener's onStop then posts ResetSpeakerIconRunnable.
        if (textToSpeech != null) {
            textToSpeech!!.stop()
        }
        // Passing null removes every pending post on this handler, including an AdShowRunnable
        // queued by onResume, so it cannot run while paused; the next onResume queues it again if
        // the ad is still loaded.
        if (isInterAdEnabled) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After shutdown the engine cannot be reused; a new screen instance builds its own in
        // init.
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
        }
    }

    override fun onResume() {
        super.onResume()
        // The three checks run in order, so interAd is only dereferenced once it is known to be
        // non-null. The "is_action_inter_showing" pref is set before the 1500 ms delayed post.
        if (isInterAdEnabled && interAd != null && interAd!!.isLoaded()) {
            mainViewModel.setBooleanPref("is_action_inter_showing", true)
            handler.postDelayed(AdShowRunnable(interAd!!, this), 1500L)
        }
    }

    /**
     * The engine calls this asynchronously after the constructor in init returns. On any status
     * other than SUCCESS no progress listener is attached, so utterances never update the speaker
     * icon.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // A rate of 0.9 is slightly slower than the normal rate of 1.0; a pitch of 1.0 is the
            // default.
            textToSpeech!!.setSpeechRate(0.9f)
            textToSpeech!!.setPitch(1.0f)
            // UtteranceProgressListener callbacks arrive on a thread other than the main one, so
            // each icon change is sent through runOnUiThread. Callbacks only fire for utterances
            // given an utterance id, which speakText supplies.
            textToSpeech!!.setOnUtteranceProgressListener(
                object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {
                        runOnUiThread(StopSpeakerIconRunnable(this@InputActivity))
                    }

                    override fun onDone(utteranceId: String) {
                        runOnUiThread(SpeakerIconRunnable(this@InputActivity))
                    }

                    // The one-argument onError is abstract and must be overridden; it does
                    // nothing. The two-argument form delegates to super, so neither error path
                    // changes the speaker icon.
                    override fun onError(utteranceId: String) {}
                    override fun onError(utteranceId: String, errorCode: Int) {
                        super.onError(utteranceId, errorCode)
                    }

                    // Fires when stop() cuts off an utterance, for example from onPause,
                    // clearInput or translateInput.
                    override fun onStop(utteranceId: String, interrupted: Boolean) {
                        super.onStop(utteranceId, interrupted)
                        runOnUiThread(ResetSpeakerIconRunnable(this@InputActivity))
                    }
                })
        }
    }

    /**
     * Hides the keyboard, drops any shown result and stops speech before checking the input. Blank
     * input gives the hint toast, no network gives the internet toast, and otherwise the spinner
     * is shown and the request is sent.
     */
    fun translateInput() {
        hideKeyboard()
        // Hiding the old result first means a failed or slow request never leaves the previous
        // translation on screen.
        isTranslationShown = false
        hideView(binding.layoutTranslation)
        if (textToSpeech != null) {
            textToSpeech!!.stop()
        }
        // Trimmed, so input of only spaces counts as empty and shows the hint toast instead of
        // sending a request.
        val input: String = binding.etInputMain.text.toString().trim()
        if (input.isNotEmpty()) {
            var isConnected: Boolean = false
            // On API 23 and up the active network counts as connected when it has a cellular,
            // Wi-Fi, Ethernet or VPN transport. Older versions use NetworkInfo.isConnected. A null
            // manager leaves isConnected false.
            val connectivityManager: ConnectivityManager? =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivityManager != null) {
                    val networkCapabilities: NetworkCapabilities? =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    isConnected =
                        networkCapabilities != null && (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_VPN
                        ))
                }
            } else if (connectivityManager != null) {
                val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
            }
            if (isConnected) {
                showView(binding.progressMain)
                // Long input scrolls the result area: 199 characters posts nothing, 200 posts
                // ScrollToBottomRunnable. post defers the scroll until after the next layout pass.
                if (input.length >= 200) {
                    binding.resultScroll.post(ScrollToBottomRunnable(this))
                }
                // Both callbacks are built with this activity, and the result one also gets the
                // exact trimmed input sent. The casts let the callback objects be passed where the
                // repository expects Kotlin function types.
                mainViewModel.repository.translate(
                    input,
                    inputLangCode,
                    translatedLangCode,
                    TranslationErrorCallback(this) as (Boolean) -> Unit,
                    TranslationResultCallback(this, input) as (String, String) -> Unit
                )
                return
            }
            val message: String = getString(R.string.action_internet)
            showTimedToast(this, message)
            return
        }
        val hint: String = getString(R.string.hint)
        showTimedToast(this, hint)
    }

    /**
     * Shows the paste chip only when the primary clip has a text-like MIME type and a first item
     * with non-empty text, and the input field is blank. Any failed check hides the chip. With
     * text on the clipboard but input already typed, the chip is left as it was. A null clipboard
     * manager or a thrown exception also leaves it unchanged.
     */
    fun pasteFromClipboard() {
        try {
            val clipboardManager: ClipboardManager? =
                getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboardManager != null) {
                val primaryClipDescription: ClipDescription? =
                    clipboardManager.primaryClipDescription
                if (primaryClipDescription != null) {
                    if (hasTextClip(primaryClipDescription)) {
                        if (clipboardManager.hasPrimaryClip()) {
                            val primaryClip: ClipData? = clipboardManager.primaryClip
                            if (primaryClip != null) {
                                if (primaryClip.itemCount > 0) {
                                    val firstItem: ClipData.Item? = primaryClip.getItemAt(0)
                                    if (firstItem != null) {
                                        if (firstItem.text.toString() != "") {
                                            if (binding.etInputMain.text.toString().trim()
                                                    .isEmpty()) {
                                                showView(binding.actionPaste)
                                            }
                                        } else {
                                            hidePasteAction()
                                        }
                                    } else {
                                        hidePasteAction()
                                    }
                                } else {
                                    hidePasteAction()
                                }
                            } else {
                                hidePasteAction()
                            }
                        } else {
                            hidePasteAction()
                        }
                    } else {
                        hidePasteAction()
                    }
                } else {
                    hidePasteAction()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true if the description lists any of plain text, HTML or a URI list; other MIME
     * types make pasteFromClipboard hide the chip.
     */
    fun hasTextClip(clipDescription: ClipDescription): Boolean {
        return clipDescription.hasMimeType("text/plain") || clipDescription.hasMimeType("text/html") || clipDescription.hasMimeType(
            "text/uri-list"
        )
    }

    /** Focuses the input field with the text just pasted into it. */
    fun setActiveInputState() {
        FocusEditTextRunnable(binding.etInputMain).run()
    }

    /** The clipboard can be read only while the window has focus, so the paste chip is checked then. */
    fun onWindowFocusGained() {
        pasteFromClipboard()
    }

    /**
     * Also run by onBackPressed when the input is not blank. The keyboard is hidden and speech
     * stopped, so the screen returns to an idle empty state.
     */
    fun clearInput() {
        binding.etInputMain.setText("")
        hideView(binding.layoutTranslation)
        hideKeyboard()
        if (textToSpeech != null) {
            textToSpeech!!.stop()
        }
        isTranslationShown = false
    }

    /**
     * The toast and the "is_from_app" pref are set before the clip is written. "ocr_copy" is only
     * the clip's label; the copied content is text.
     */
    fun copyToClipboard(text: String) {
        val message: String = getString(R.string.message_copied)
        showTimedToast(this, message)
        PreferencesHelper.getInstance(this)
            .putBoolean("is_from_app", true)
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText("ocr_copy", "" + text)
        )
    }

    fun hidePasteAction() {
        hideView(binding.actionPaste)
    }

    /**
     * Hides the soft keyboard for the input's window token, then sets the window's soft input mode
     * to always hidden so it does not reappear on its own when focus returns. Focus is then
     * cleared from the input.
     */
    fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            binding.etInputMain.applicationWindowToken,
            0
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.etInputMain.clearFocus()
    }

    /**
     * A language code with no entry in the table below maps to null, and then nothing is launched
     * and no message is shown. For example "tl" maps to "fil-PH" and "zh" to "cmn-Hans-CN".
     */
    fun startVoiceInput() {
        var speechLocale: String?
        hideKeyboard()
        // Map the input language code to a speech recognition locale
        when (inputLangCode) {
            "af" -> {
                speechLocale = "af-ZA"
            }
            "am" -> {
                speechLocale = "am-ET"
            }
            "ar" -> {
                speechLocale = "ar-SA"
            }
            "az" -> {
                speechLocale = "az-AZ"
            }
            "bg" -> {
                speechLocale = "bg-BG"
            }
            "bn" -> {
                speechLocale = "bn-BD"
            }
            "ca" -> {
                speechLocale = "ca-ES"
            }
            "cs" -> {
                speechLocale = "cs-CZ"
            }
            "da" -> {
                speechLocale = "da-DK"
            }
            "de" -> {
                speechLocale = "de-DE"
            }
            "el" -> {
                speechLocale = "el-GR"
            }
            "en" -> {
                speechLocale = "en-US"
            }
            "es" -> {
                speechLocale = "es-ES"
            }
            "et" -> {
                speechLocale = "et-EE"
            }
            "eu" -> {
                speechLocale = "eu-ES"
            }
            "fa" -> {
                speechLocale = "fa-IR"
            }
            "fi" -> {
                speechLocale = "fi-FI"
            }
            "fr" -> {
                speechLocale = "fr-FR"
            }
            "gl" -> {
                speechLocale = "gl-ES"
            }
            "gu" -> {
                speechLocale = "gu-IN"
            }
            "he" -> {
                speechLocale = "he-IL"
            }
            "hi" -> {
                speechLocale = "hi-IN"
            }
            "hr" -> {
                speechLocale = "hr-HR"
            }
            "hu" -> {
                speechLocale = "hu-HU"
            }
            "hy" -> {
                speechLocale = "hy-AM"
            }
            "id" -> {
                speechLocale = "id-ID"
            }
            "is" -> {
                speechLocale = "is-IS"
            }
            "it" -> {
                speechLocale = "it-IT"
            }
            "ja" -> {
                speechLocale = "ja-JP"
            }
            "jw" -> {
                speechLocale = "jw-ID"
            }
            "ka" -> {
                speechLocale = "ka-GE"
            }
            "km" -> {
                speechLocale = "km-KH"
            }
            "kn" -> {
                speechLocale = "kn-IN"
            }
            "ko" -> {
                speechLocale = "ko-KR"
            }
            "lo" -> {
                speechLocale = "lo-LA"
            }
            "lt" -> {
                speechLocale = "lt-LT"
            }
            "lv" -> {
                speechLocale = "lv-LV"
            }
            "ml" -> {
                speechLocale = "ml-IN"
            }
            "mr" -> {
                speechLocale = "mr-IN"
            }
            "ms" -> {
                speechLocale = "ms-MY"
            }
            "my" -> {
                speechLocale = "my-MM"
            }
            "nb" -> {
                speechLocale = "nb-NO"
            }
            "ne" -> {
                speechLocale = "ne-NP"
            }
            "nl" -> {
                speechLocale = "nl-NL"
            }
            "pa" -> {
                speechLocale = "pa-Guru-IN"
            }
            "pl" -> {
                speechLocale = "pl-PL"
            }
            "pt" -> {
                speechLocale = "pt-PT"
            }
            "ro" -> {
                speechLocale = "ro-RO"
            }
            "ru" -> {
                speechLocale = "ru-RU"
            }
            "sk" -> {
                speechLocale = "sk-SK"
            }
            "sl" -> {
                speechLocale = "sl-SI"
            }
            "sq" -> {
                speechLocale = "sq-AL"
            }
            "sr" -> {
                speechLocale = "sr-RS"
            }
            "su" -> {
                speechLocale = "su-ID"
            }
            "sv" -> {
                speechLocale = "sv-SE"
            }
            "sw" -> {
                speechLocale = "sw-TZ"
            }
            "ta" -> {
                speechLocale = "ta-IN"
            }
            "te" -> {
                speechLocale = "te-IN"
            }
            "th" -> {
                speechLocale = "th-TH"
            }
            "tl" -> {
                speechLocale = "fil-PH"
            }
            "tr" -> {
                speechLocale = "tr-TR"
            }
            "uk" -> {
                speechLocale = "uk-UA"
            }
            "ur" -> {
                speechLocale = "ur-PK"
            }
            "uz" -> {
                speechLocale = "uz-UZ"
            }
            "vi" -> {
                speechLocale = "vi-VN"
            }
            "zh" -> {
                speechLocale = "cmn-Hans-CN"
            }
            "zu" -> {
                speechLocale = "zu-ZA"
            }
            else -> {
                speechLocale = null
            }
        }
        if (speechLocale != null) {
            // These strings are the values of RecognizerIntent.ACTION_RECOGNIZE_SPEECH and its
            // EXTRA_* keys; "free_form" is LANGUAGE_MODEL_FREE_FORM.
            val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
            intent.putExtra("android.speech.extra.LANGUAGE", speechLocale)
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
            intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", speechLocale)
            intent.putExtra("android.speech.extra.SUPPORTED_LANGUAGES", speechLocale)
            intent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", speechLocale)
            intent.putExtra("calling_package", speechLocale)
            intent.putExtra("android.speech.extra.RESULTS", speechLocale)
            intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true)
            // launch throws when no app can handle the recognizer intent. The catch prints the
            // error and shows the stt_error_device toast instead of crashing.
            try {
                voiceLauncher.launch(intent, null)
            } catch (e: Exception) {
                e.printStackTrace()
                val message: String = resources.getString(R.string.stt_error_device)
                showTimedToast(this, message)
            }
        }
    }

    /**
     * Setting the text fires InputTextWatcher. The cursor goes to the length of the trimmed text,
     * so "hello  " puts it at 5, not 7. Text of 200 or more characters posts ScrollToEndRunnable.
     */
    fun setInputText(text: String) {
        binding.etInputMain.setText(text)
        binding.etInputMain.setSelection(binding.etInputMain.text.toString().trim().length)
        if (text.length >= 200) {
            binding.resultScroll.post(ScrollToEndRunnable(this))
        }
        hideKeyboard()
    }

    fun updateLanguageLabels() {
        // The labels show language names; codes are kept only in the fields and prefs.
        binding.sourceLabel.text = inputLangName
        binding.targetLabel.text = translatedLangName
        // The favorite icon depends on the input code and the share icon on the translated code,
        // each through isLanguageDetectionSupported.
        binding.iconFavorite.visibility = if (isLanguageDetectionSupported(inputLangCode)) View.VISIBLE else View.GONE
    }

    /**
     * Hides the spinner that translateInput showed, and marks a result as shown. The share icon
     * follows isLanguageDetectionSupported for the translated code.
     */
    fun showTranslationLayout() {
        showView(binding.layoutTranslation)
        hideView(binding.progressMain)
        isTranslationShown = true
        binding.iconShare.visibility =
            if (isLanguageDetectionSupported(translatedLangCode)) View.VISIBLE else View.GONE
    }

    /**
     * Picks a Locale from the code, with a few special cases and a fallback of Locale(langCode);
     * for example "fr" gives Locale.FRANCE and "de" gives Locale("de"). Calls are no-ops while
     * textToSpeech is null.
     */
    fun speakText(text: String, langCode: String) {
        // Map the language code to a locale for the speech engine
        val locale: Locale =
            when (langCode) {
                "ar" -> {
                    Locale("ar-SA")
                }
                "sq", "bs" -> {
                    Locale("alb", "AL")
                }
                "hr", "cy" -> {
                    Locale("en", "UK")
                }
                "sw" -> {
                    Locale("swc", "CD")
                }
                "tl" -> {
                    Locale("fil", "PH")
                }
                "id" -> {
                    Locale("id", "ID")
                }
                "fr" -> {
                    Locale.FRANCE
                }
                "zh" -> {
                    Locale.CHINA
                }
                "ur" -> {
                    Locale("ur-PK")
                }
                "en" -> {
                    Locale("en", "US")
                }
                else -> {
                    Locale(langCode)
                }
            }
        textToSpeech?.setLanguage(locale)
        // "utteranceId" is the key of TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID; giving an id
        // makes the progress listener from onInit fire. QUEUE_FLUSH drops whatever is speaking or
        // queued before this text.
        val params: HashMap<String?, String?> = HashMap()
        params["utteranceId"] = "UniqueID"
        textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, params)
    }

    /**
     * All six values are read into locals before any field is written, so no side overwrites the
     * other mid-swap. Each new value is saved to its pref, so the next init reads the swapped
     * pair. For example en to fr becomes fr to en. Text already on screen is not retranslated.
     */
    fun swapLanguages() {
        val oldInputLangName: String = inputLangName
        val oldInputLangCode: String = inputLangCode
        val oldInputLangMeaning: String = inputLangMeaning
        val oldTranslatedLangName: String = translatedLangName
        val oldTranslatedLangCode: String = translatedLangCode
        val oldTranslatedLangMeaning: String = translatedLangMeaning
        this.translatedLangName = oldInputLangName
        this.translatedLangCode = oldInputLangCode
        this.translatedLangMeaning = oldInputLangMeaning
        this.inputLangName = oldTranslatedLangName
        this.inputLangCode = oldTranslatedLangCode
        this.inputLangMeaning = oldTranslatedLangMeaning
        mainViewModel.setStringPref(
            "input_lang_name",
            this.inputLangName
        )
        mainViewModel.setStringPref(
            "input_lang_code",
            this.inputLangCode
        )
        mainViewModel.setStringPref(
            "input_lang_meaning",
            this.inputLangMeaning
        )
        mainViewModel.setStringPref(
            "translated_lang_name",
            this.translatedLangName
        )
        mainViewModel.setStringPref(
            "translated_lang_code",
            this.translatedLangCode
        )
        mainViewModel.setStringPref(
            "translated_lang_meaning",
            this.translatedLangMeaning
        )
        updateLanguageLabels()
    }

    /**
     * Back works in three tiers: stop speech if speaking, else clear non-blank input, else finish.
     * With input "hi" and no speech, the first press clears and the second closes the screen.
     */
    override fun onBackPressed() {
        if (textToSpeech!!.isSpeaking) {
            textToSpeech?.stop()
        } else if (binding.etInputMain.text.toString().trim().isNotEmpty()) {
            clearInput()
        } else {
            finish()
        }
    }

    /**
     * The binding is inflated and given this activity before setContentView. The view model must
     * be resolved before any pref is read or an ad is requested.
     */
    private fun init() {
        binding = TranslatorBinding.inflate(layoutInflater)
        binding.setViewModel(this)
        setContentView(binding.root)
        mainViewModel = getViewModel()
        val isPremiumUser: Boolean = mainViewModel.flagEnabled
        // When flagEnabled is false, an interstitial for ACTION_INTER_AD is requested, with
        // callback objects that receive the loaded pair and the dismissal.
        if (!isPremiumUser) {
            mainViewModel.showInterstitial(ADUnitPlacements.ACTION_INTER_AD,
                this,
                true,
                InterAdLoadedCallback(this) as (InterAdPair) -> Unit,
                AdDismissedCallback(this) as () -> Unit
            )
        }
        // Saved languages load first; the data_present branch may later overwrite them and call
        // updateLanguageLabels again.
        inputLangName = mainViewModel.getStringPref("input_lang_name")
        inputLangCode = mainViewModel.getStringPref("input_lang_code")
        inputLangMeaning = mainViewModel.getStringPref("input_lang_meaning")
        translatedLangName = mainViewModel.getStringPref("translated_lang_name")
        translatedLangCode = mainViewModel.getStringPref("translated_lang_code")
        translatedLangMeaning = mainViewModel.getStringPref("translated_lang_meaning")
        updateLanguageLabels()
        // Built with this activity as the init listener and a named engine package. Setup
        // continues in onInit once the engine binds.
        textToSpeech =
            TextToSpeech(this, this, "com.google.android.tts")
        extras = intent.extras
        val inputTypeExtra: String? = extras?.getString("input_type")
        // The launching intent must carry "input_type"; otherwise `!!` throws and the screen fails
        // to start.
        inputType = inputTypeExtra!!
        binding.etInputMain.addTextChangedListener(InputTextWatcher(this))
        binding.backButton.setOnClickListener(BackButtonClickListener(this))
        binding.translateButton.setOnClickListener(TranslateButtonClickListener(this))
        // Any caller of UiCallbacks.onRetranslate reruns translateInput on this screen; the
        // Boolean it passes is not used.
        UiCallbacks.onRetranslate = { isChecked: Boolean ->
            translateInput()
        }
        // Checked through AdUtils.isPremium, separate from flagEnabled. A native ad is only shown
        // if the application's nativeAdSecond is already loaded; none is requested here.
        if (!AdUtils.isPremium(this)) {
            val nativeAd: NativeAdPair? = (application as AllTranslationApp).nativeAdSecond
            if (nativeAd != null && nativeAd.isLoaded()) {
                showView(binding.containerAdMainBottom)
                nativeAd.populate(this, R.layout.ad_layout_result, binding.progressContainer)
            }
        }
        // Exactly one entry branch runs; any other input type falls through with only the
        // listeners below attached. The later checks use inputTypeExtra, which holds the same
        // value as inputType.
        val isManualInput = inputType == "write_input"
        if (isManualInput) {
            showView(binding.etInputMain)
            // Forces the input into an active, focused, multi-line state with effectively no line
            // limit, then posts FocusEditTextRunnable so focus is applied after layout.
            binding.etInputMain.apply {
                isActivated = true
                isPressed = true
                isCursorVisible = true
                requestFocus()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    focusable = View.FOCUSABLE
                }
                setHorizontallyScrolling(false)
                maxLines = 9999
                post(FocusEditTextRunnable(this))
            }

            // currentFocus can be null this early in onCreate, in which case no keyboard is
            // requested here.
            currentFocus?.let {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }
        } else if (inputType == "voice_input") {
            // Starts recognition at once; with an unmapped input language code this does nothing.
            startVoiceInput()
        } else if (inputTypeExtra == "clip_input") {
            // Line separators are removed without inserting spaces, so "a" and "b" on two lines
            // become "ab". The text is then translated immediately; a missing or empty clip does
            // nothing.
            val clipText: String? = extras!!.getString("data_clip")
            if (clipText != null && clipText.isNotEmpty()) {
                setInputText(
                    clipText.replace(System.getProperty("line.separator"), "")!!
                )
                translateInput()
            }
        } else if (inputTypeExtra == "data_present") {
            // Each non-null extra overrides its field and pref, so the restored pair also becomes
            // the saved default. The translated word goes into hintText, and the result layout is
            // shown without a new request.
            val inputLangNameExtra: String? = extras!!.getString("input_lang_name")
            val inputLangCodeExtra: String? = extras!!.getString("input_lang_code")
            val inputLangMeaningExtra: String? = extras!!.getString("input_lang_meaning")
            val inputWordExtra: String? = extras!!.getString("inputWord")
            val translatedWordExtra: String? = extras!!.getString("translatedWord")
            val translatedLangNameExtra: String? = extras!!.getString("translated_lang_name")
            val translatedLangCodeExtra: String? = extras!!.getString("translated_lang_code")
            val translatedLangMeaningExtra: String? = extras!!.getString("translated_lang_meaning")
            if (inputWordExtra != null) {
                setInputText(inputWordExtra)
            }
            if (translatedWordExtra != null) {
                binding.hintText.text = translatedWordExtra
            }
            if (inputLangNameExtra != null) {
                inputLangName = inputLangNameExtra
                mainViewModel.setStringPref(
                    "input_lang_name",
                    inputLangName
                )
            }
            if (inputLangCodeExtra != null) {
                inputLangCode = inputLangCodeExtra
                mainViewModel.setStringPref(
                    "input_lang_code",
                    inputLangCode
                )
            }
            if (inputLangMeaningExtra != null) {
                inputLangMeaning = inputLangMeaningExtra
                mainViewModel.setStringPref(
                    "input_lang_meaning",
                    inputLangMeaning
                )
            }
            if (translatedLangNameExtra != null) {
                translatedLangName = translatedLangNameExtra
                mainViewModel.setStringPref(
                    "translated_lang_name",
                    translatedLangName
                )
            }
            if (translatedLangCodeExtra != null) {
                translatedLangCode = translatedLangCodeExtra
                mainViewModel.setStringPref(
                    "translated_lang_code",
                    translatedLangCode
                )
            }
            if (translatedLangMeaningExtra != null) {
                translatedLangMeaning = translatedLangMeaningExtra
                mainViewModel.setStringPref(
                    "translated_lang_meaning",
                    translatedLangMeaning
                )
            }
            updateLanguageLabels()
            showTranslationLayout()
        }
        // Attached after every branch, whatever the input type; WindowFocusListener is built with
        // this activity.
        binding.actionPaste.setOnClickListener(PasteClickListener(this))
        binding.root.viewTreeObserver
            .addOnWindowFocusChangeListener(WindowFocusListener(this))
    }
}
