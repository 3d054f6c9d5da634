/*
 * Drives a home screen that holds an input and an output language, each as a name, code and
 * meaning. It reloads them from view-model string preferences on every resume, writes them back on
 * swap, and shows them as labels and as enabled or disabled mic and users icons. onCreateView
 * creates binding and onViewCreated gets mainViewModel, so both must run before any other method
 * touches those lateinit fields. Camera opening may pass through an interstitial, with
 * mainViewModel.flagEnabled shared by openCamera, onResume and onViewCreated. Activity results,
 * permission outcomes and clicks go to helper objects that each receive this fragment.
 */
package app.language.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.ads.ui.AdUtils
import app.bitmap.UiCallbacks
import app.bitmap.createCustomDialog
import app.bitmap.createInputIntent
import app.bitmap.hideView
import app.bitmap.isTranslatableLanguage
import app.bitmap.requireMainActivity
import app.bitmap.showView
import app.ui.binding.HomeFragmentBindingBase
import app.history.selection.FragmentSetupListener
import app.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import translate.all.language.translatorapp.AllTranslationApp
import translate.all.language.translatorapp.R
import translate.all.language.translatorapp.adsmanager.ADUnitPlacements
import translate.all.language.translatorapp.adsmanager.InterAdPair
import translate.all.language.translatorapp.ui.camera.CameraActivity

class HomeFragment : Fragment(),
    FragmentSetupListener {
    companion object{
        const val INITIAL_STATE=0
    }

    /**
     * Assigned in onViewCreated, which runs before onResume, so the preference reads there find it
     * set; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: HomeFragmentBindingBase
    var usersEnabled = true //in the first installation i will always enabled users icon and later its state will manage according to translated and input langauge speaker support

    @JvmField var inputLangName: String = ""
    @JvmField var inputLangCode: String = ""
    @JvmField var inputLangMeaning: String = ""
    @JvmField var translatedLangName: String = ""
    @JvmField var translatedLangCode: String = ""
    @JvmField var translatedLangMeaning: String = ""
    /**
     * Null until something assigns it; while null, openCamera starts CameraActivity directly.
     */
    @JvmField var cameraInterAd: InterAdPair?=null
    var micEnabled= true
    @JvmField var hasRequestedPermission = false
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * posted runnables run there.
     */
    private val handler = Handler()


    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    @JvmField var cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultCallback(this))

    @JvmField var languagePickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LanguagePickResultCallback(this))

    @JvmField var conversationLauncher= registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultIntentCallback(this))

    @JvmField val conversationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ConversationPermissionResultListener(this))
    @JvmField val micPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), MicPermissionResultListener(this))

    @JvmField val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionResultListener(this))
    @JvmField val micSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MicSettingsResultCallback(this))

    @JvmField val conversationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ConversationSettingsResultCallback(this))

    @JvmField val cameraSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraSettingsResultCallback(this))
    /**
     * Any failed check shows nothing and hides the paste action, for example an HTML clip whose
     * first item has empty text. Two cases leave the action's visibility unchanged: a missing
     * clipboard service and an exception, which is only printed.
     */
    fun pasteFromClipboard() {
        val activity = requireMainActivity() ?: return
        try {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if(clipboard!=null){
                val description = clipboard.primaryClipDescription
                if(description!=null){
                    if (hasTextContent(description)) {
                        if(clipboard.hasPrimaryClip()){
                            val clip = clipboard.primaryClip
                            if(clip !=null){
                                if(clip.itemCount > 0){
                                    // Only the first item is inspected, so later items in a
                                    // multi-item clip never affect visibility.
                                    val item: ClipData.Item?=clip.getItemAt(0)
                                    if (item != null) {
                                        if(!item.text.isNullOrEmpty()){ //show the paste action when the clipboard holds text
                                            binding.actionPaste.showView()
                                        }
                                        else{
                                            hidePasteAction()
                                        }
                                    }
                                    else{
                                        hidePasteAction()
                                    }
                                }
                                else{
                                    hidePasteAction()
                                }
                            }
                            else{
                                hidePasteAction()
                            }
                        }
                        else{
                            hidePasteAction()
                        }
                    }
                    else{
                        hidePasteAction()
                    }

                }
                else{
                    hidePasteAction()
                }


            }

        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * True if the clip declares any of plain text, HTML or URI-list; other MIME types make
     * pasteFromClipboard hide the action.
     */
    fun hasTextContent(description: ClipDescription): Boolean {
        return description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ||
                description.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) ||
                description.hasMimeType(ClipDescription.MIMETYPE_TEXT_URILIST)
    }
    private fun hidePasteAction() {
        binding.actionPaste.hideView()
    }

    @JvmField var permissionDialog: Dialog?= null
    @JvmField var swapRotated=false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=HomeFragmentBindingBase.inflate(inflater, container, false)
        // Binding expressions in the layout can call this fragment's public methods through
        // presenter.
        binding.presenter=this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag here ends the window that openCamera opened, so a later onViewCreated
        // may request the camera interstitial again.
        mainViewModel.flagEnabled = false

        // Re-reading all six values on every resume makes the fields and views match whatever was
        // last stored, including values saved while another screen was in front.
        inputLangName = mainViewModel.getStringPref("input_lang_name")
        inputLangCode = mainViewModel.getStringPref("input_lang_code")
        inputLangMeaning = mainViewModel.getStringPref("input_lang_meaning")
        translatedLangName = mainViewModel.getStringPref("translated_lang_name")
        translatedLangCode = mainViewModel.getStringPref("translated_lang_code")
        translatedLangMeaning = mainViewModel.getStringPref("translated_lang_meaning")

        updateLanguageViews()
        return
    }
    fun startVoiceInput() {
        // Returns silently when no main activity is available, so nothing is launched.
        val activity = requireMainActivity() ?: return

        // The "voice_input" key selects which screen createInputIntent targets.
        val intent = createInputIntent(activity, "voice_input")
        activity.startActivity(intent)
        return
    }

    //  Show the camera interstitial when it is loaded, otherwise open the camera directly
    fun openCamera(activity: Activity) {
        // Set before any launch path. While true, onViewCreated skips requesting the camera
        // interstitial. onResume clears it.
        mainViewModel.flagEnabled = true
        val pair = cameraInterAd
        if (pair == null) {
            cameraLauncher.launch(Intent(activity, CameraActivity::class.java))
            return
        }
        // If no ad is held or it is not loaded, the camera opens at once. A false from showAd also
        // means the ad did not take over, so the camera opens directly. Otherwise the launch is
        // left to the ad flow.
        if (pair.isLoaded()) {
            if (!pair.showAd(activity)) {
                cameraLauncher.launch(Intent(activity, CameraActivity::class.java))
            }
            return
        }
        cameraLauncher.launch(Intent(activity, CameraActivity::class.java))
        return
    }
    fun openDataPresentScreen(intent: Intent) {
        val activity = requireMainActivity() ?: return

        // getStringExtra gives null for a missing key, and the null is copied into newIntent as
        // is, so the target screen sees the same missing values.
        val inputLangName = intent.getStringExtra("input_lang_name")
        val inputLangCode = intent.getStringExtra("input_lang_code")
        val inputLangMeaning = intent.getStringExtra("input_lang_meaning")
        val inputWord = intent.getStringExtra("inputWord")
        val translatedWord = intent.getStringExtra("translatedWord")
        val translatedLangName = intent.getStringExtra("translated_lang_name")
        val translatedLangCode = intent.getStringExtra("translated_lang_code")
        val translatedLangMeaning = intent.getStringExtra("translated_lang_meaning")

        // Copies the eight incoming extras unchanged onto a fresh intent built for "data_present".
        val newIntent = createInputIntent(activity, "data_present").apply {
            putExtra("inputWord", inputWord)
            putExtra("input_lang_name", inputLangName)
            putExtra("input_lang_code", inputLangCode)
            putExtra("input_lang_meaning", inputLangMeaning)
            putExtra("translatedWord", translatedWord)
            putExtra("translated_lang_name", translatedLangName)
            putExtra("translated_lang_code", translatedLangCode)
            putExtra("translated_lang_meaning", translatedLangMeaning)
        }
        activity.startActivity(newIntent)
        return
    }


    /**
     * Mic state depends only on the input code, while users needs both codes to be translatable.
     * For example, a translatable input and an untranslatable output leave micEnabled true and
     * usersEnabled false.
     */
    fun updateLanguageViews() {
        binding.tvInputLang.text = inputLangName
        binding.tvTranslate.text = translatedLangName
        //working on users
        if(isTranslatableLanguage(inputLangCode)  && isTranslatableLanguage(
                translatedLangCode
            )
        ){
            usersEnabled=true
            binding.ivUsers.setImageResource(R.drawable.ic_users)
        }
        else{
            usersEnabled=false
            binding.ivUsers.setImageResource(R.drawable.ic_users_disabled)
        }
        //working on mic
        if(isTranslatableLanguage(inputLangCode)) { //checking whether the input langauge supports stt functionality or not
            micEnabled=true
            binding.ivMic.setImageResource(R.drawable.ic_mic_enabled)

        }
        else{
            micEnabled=false
            binding.ivMic.setImageResource(R.drawable.ic_mic_disabled)

        }

    }

    fun showPermissionDialog(activity: Activity, permissionType: String) {

        // A new click callback replaces the old one on each call, so the confirm action always
        // uses the latest permissionType. If the dialog is null, nothing is shown.
        val settingsButton =permissionDialog?.findViewById<TextView>(R.id.tv_delete_record)

        settingsButton?.setOnClickListener(PermissionSettingsClickListener(activity,permissionType,this))
        permissionDialog?.show()
    }

    /**
     * Swapping twice restores the original pair, since all three fields move together.
     */
    fun swapLanguages() {
        // Swap in-memory and UI
        val tempName = inputLangName
        val tempCode = inputLangCode
        val tempMeaning = inputLangMeaning

        val tempTranslatedName = translatedLangName
        val tempTranslatedCode = translatedLangCode
        val tempTranslatedMeaning = translatedLangMeaning

        // Swap values
        inputLangName = tempTranslatedName
        inputLangCode = tempTranslatedCode
        inputLangMeaning = tempTranslatedMeaning

        translatedLangName = tempName
        translatedLangCode = tempCode
        translatedLangMeaning = tempMeaning

        // Save the swapped languages
        mainViewModel.setStringPref("input_lang_name", inputLangName)
        mainViewModel.setStringPref("input_lang_code", inputLangCode)
        mainViewModel.setStringPref("input_lang_meaning", inputLangMeaning)
        mainViewModel.setStringPref("translated_lang_name", translatedLangName)
        mainViewModel.setStringPref("translated_lang_code", translatedLangCode)
        mainViewModel.setStringPref("translated_lang_meaning", translatedLangMeaning)

        // Update UI
        updateLanguageViews()
        return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first because the interstitial check and the observer below both read
        // mainViewModel.
        mainViewModel=getViewModel()
        val activity = requireMainActivity()

        activity?.let { act ->
            if (!mainViewModel.flagEnabled) {
                // Requested only when no camera launch is pending. The consumer and action objects
                // receive this fragment, and the action also receives the activity, so the ad flow
                // can call back into it.
                mainViewModel.showInterstitial(
                    ADUnitPlacements.CAMERA_INTER_AD,
                    act,
                    true,
                    InterAdPairConsumer(this),
                    CameraLaunchAction(this, act)
                )
            }
        }
        requireMainActivity()?.let { act ->
            permissionDialog = act.createCustomDialog(
                R.layout.dialog_permission,
                R.style.customDialog
            )
            permissionDialog?.findViewById<TextView>(R.id.tv_delete_record_cancel)?.setOnClickListener {
                this.permissionDialog?.dismiss()
            }
            // Touching outside is disabled, so the dialog closes only through its buttons.
            permissionDialog?.setCanceledOnTouchOutside(false)

            if (!act.isPremium()) {
                val pair = (act.application as AllTranslationApp).nativeAdFirst
                // The bottom container is shown only for non-premium users with a loaded native
                // ad; otherwise its visibility is left as the layout set it.
                if (pair != null && pair.isLoaded()) {
                    binding.containerAdMainBottom.showView()
                    pair.populate(
                        context = act,
                        layoutRes = R.layout.ad_layout_main_bottom,
                        frameLayout = binding.frameMainBottom
                    )
                }
            }
        }


        binding.layoutWriteInput.setOnClickListener(WriteInputClickListener(this))
        // This is a shared callback that each new view replaces, capturing this fragment's
        // binding. A true value hides the ad frame, and false does nothing.
        UiCallbacks.onPremiumChanged = { visible ->
            if (visible) binding.frameMainBottom.hideView()
        }

        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed, not when
        // the fragment is.
        mainViewModel.adLiveData.observe(
            viewLifecycleOwner,
            PremiumStateObserver(this)
        )
        // The clipboard check waits 300 ms after view creation rather than running at once.
        handler.postDelayed(ClipboardCheckRunnable(this), 300)

        binding.actionPaste.setOnClickListener(ClipboardPasteListener(this))

        // A listener is added to the new view tree each time the view is created, so window focus
        // changes reach this fragment through WindowFocusRefreshListener.
        binding.root.viewTreeObserver.addOnWindowFocusChangeListener(WindowFocusRefreshListener(this))

        return
    }
}

/** HomeFragment's premium check (AdUtils.isPremium). */
private fun Activity.isPremium() = AdUtils.isPremium(this)
