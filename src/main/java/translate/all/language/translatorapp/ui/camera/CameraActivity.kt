/*
 * Runs a camera screen that captures or picks a photo, lets the user crop it, reads its text by
 * OCR, translates that text and returns both texts to the caller. Control runs from a capture or
 * gallery pick into showCroppedImage, then checkNetworkAndCrop, then onCropImageComplete, then the
 * recognition handlers, then showOcrResult and finally translateText. The six language fields are
 * shared by every step and are written back through the view model whenever they change. The flags
 * isImageCaptured and isOcrResultShown record which of three screen states is showing, and the
 * back button uses them to step back one state at a time. In onCreate the camera is bound first,
 * and the ads and click listeners are set up after it.
 */
package translate.all.language.translatorapp.ui.camera

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.FileProvider
import androidx.window.layout.WindowInfoTracker

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.ImageCapture

import com.bumptech.glide.Glide
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.theartofdev.edmodo.cropper.CropImageView

import core.support.text.helpers.SizeUtils

import kotlinx.coroutines.Dispatchers

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.camera.callbacks.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import translate.all.language.translatorapp.BaseActivity
import translate.all.language.translatorapp.R
import app.ads.ui.AdUtils
import app.ads.ui.BannerADUnitPlacements
import app.ads.ui.BannerLoadListener
import translate.all.language.translatorapp.adsmanager.ADUnitPlacements
import translate.all.language.translatorapp.adsmanager.InterAdPair
import translate.all.language.translatorapp.adsmanager.loadInterstitial
import translate.all.language.translatorapp.db.Translation
import translate.all.language.translatorapp.ui.inapp.InAppActivity
import translate.all.language.translatorapp.utils.canClickNow
import translate.all.language.translatorapp.utils.hideView
import translate.all.language.translatorapp.utils.openLanguageSelection
import translate.all.language.translatorapp.utils.sendFeedbackEmail
import translate.all.language.translatorapp.utils.setOutsideState
import translate.all.language.translatorapp.utils.showTimedToast
import translate.all.language.translatorapp.utils.showView
import translate.all.language.translatorapp.utils.views.RipplePulseLayout

/**
 * The single listener for this screen's clicks and for the crop view's asynchronous crop result;
 * outside callback classes receive this activity and call its public methods.
 */
class CameraActivity : BaseActivity(), View.OnClickListener, CropImageView.OnCropImageCompleteListener {

    lateinit var viewModel: TranslationViewModel

    /**
     * Mirrors the torch state. It is kept in step with setFlashEnabled so the flash icon and label
     * match what the camera is doing.
     */
    @JvmField var isFlashOn = false
    /**
     * True while the crop screen is showing instead of the live preview; onBackPressed reads it to
     * return to the camera.
     */
    var isImageCaptured = false
    /**
     * True while the result panel is open; back first closes this panel before leaving the crop
     * screen.
     */
    var isOcrResultShown = false
    /**
     * Affects only which way the swap icon rotates; the languages themselves are swapped on every
     * tap either way.
     */
    var isLanguageSwapped = false
    @JvmField var lensFacing = CameraSelector.LENS_FACING_BACK

    /**
     * The camera use cases and handles start as null, and every use goes through a null check, so
     * taps that arrive before the camera is bound do nothing.
     */
    @JvmField var preview: Preview? = null
    @JvmField var imageCapture: ImageCapture? = null
    @JvmField var imageAnalysis: ImageAnalysis? = null
    @JvmField var camera: Camera? = null
    @JvmField var cameraProvider: ProcessCameraProvider? = null
    /**
     * A single background thread that takePicture runs its callback on; it is created in onCreate
     * and shut down in onDestroy.
     */
    lateinit var cameraExecutor: ExecutorService
    /**
     * The interstitial shown from the "more" button; it stays null when no ad has been loaded.
     */
    @JvmField var actionInterAd: InterAdPair? = null

    /**
     * Source and target language, each as a display name, code and meaning; the codes go to the
     * translator and all six values are sent back to the caller.
     */
    @JvmField var inputLangName = ""
    @JvmField var inputLangCode = ""
    @JvmField var inputLangMeaning = ""

    var translatedLangName = ""
    var translatedLangCode = ""
    var translatedLangMeaning = ""

    /**
     * The launchers are registered as property initializers, so registration happens when the
     * activity is constructed, which is before STARTED as the result API requires.
     */
    val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalleryResultHandler(this))

    /**
     * Used from Android R upward for the document chooser; pickImageLauncher covers older
     * versions.
     */
    val pickDocumentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImageUriResultHandler(this))

    /**
     * Opens the result panel with the recognised text and starts translating it at once with the
     * current language pair.
     */
    fun showOcrResult(text: String?) {
        this.isOcrResultShown = true
        (findViewById<RelativeLayout>(R.id.progress_layout)).hideView()
        (findViewById<RelativeLayout>(R.id.result_layout)).showView()
        (findViewById<TextView>(R.id.tv_ocr_input)).text = text
        // The non-null assertion throws if the recognition handler passes null text.
        this.translateText(text!!, this.inputLangCode, this.translatedLangCode)
    }

    /**
     * Calls the repository's translate with an error callback and a success callback; both
     * callbacks touch views.
     */
    fun translateText(text: String, inCode: String, outCode: String) {
        viewModel.translationRepo.translate(
            text,
            inCode,
            outCode,
            {
                // On failure the toast is shown and the half-filled result panel is closed, so the
                // user goes back to the crop screen.
                showTimedToast(this, this.resources.getString(R.string.stt_error_network_error))
                clearOcrResult()
            },
            { input, output ->
                input!!
                output!!
                (findViewById<ProgressBar>(R.id.progress_ocr)).hideView()
                (findViewById<TextView>(R.id.tv_ocr_output)).text = output
                (findViewById<ImageView>(R.id.iv_more_ocr)).showView()
                (findViewById<TextView>(R.id.tv_ocr_output)).showView()
                // Each successful translation is saved as a history row holding the current six
                // language values, so a language change made mid-request is stored with the new
                // values.
                val translation = Translation(null, input, output, inputLangName, inputLangCode, inputLangMeaning, translatedLangName, translatedLangCode, translatedLangMeaning, false)
                // Saving runs on the IO dispatcher to keep database work off the main thread; the
                // scope is not tied to the activity, so the save can outlive the screen.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.translationRepo.saveTranslation(translation)
                }
            }
        )
    }

    /**
     * Loads a picked image asynchronously and reports a Bitmap, or null when loading fails.
     */
    fun loadBitmapFromUri(uri: Uri, onLoaded: (Bitmap?) -> Unit) {
        // File URIs are turned into content URIs through the app's FileProvider authority before
        // loading; other schemes are passed through unchanged.
        val finalUri = if (uri.toString().startsWith("file://")) {
            FileProvider.getUriForFile(this, "translate.all.language.translatorapp.provider", File(uri.path))
        } else {
            uri
        }

        // A CustomTarget gets the decoded bitmap without needing an ImageView.
        val target = object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            override fun onLoadFailed(drawable: Drawable?) {
                onLoaded(null)
            }

            // Nothing needs releasing here because the bitmap has already been handed to onLoaded.
            override fun onLoadCleared(drawable: Drawable?) {}
        }

        Glide
            .with(this)
            .asBitmap()
            .load(finalUri)
            .into(target)
    }

    /**
     * Recognition and translation need the network, so cropping starts only when a usable
     * connection exists; offline, a toast is shown and nothing else changes.
     */
    fun checkNetworkAndCrop() {
        // A missing ConnectivityManager counts as offline, because every check below falls to
        // false.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val isOnline = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = cm?.activeNetwork
            val caps = cm?.getNetworkCapabilities(activeNetwork)

            caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true ||
                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        } else {
            // Before API 23 the older active-network info is used; a null result also counts as
            // offline.
            cm?.activeNetworkInfo?.isConnected == true
        }

        // Online, the progress overlay is shown and the crop is requested; the result arrives
        // later in onCropImageComplete.
        if (isOnline) {
            // Resets the stored "is_camera_subs_done" flag to false before each crop run.
            this.viewModel.translationRepo.tinyDb.putBoolean("is_camera_subs_done", false)
            (findViewById<RelativeLayout>(R.id.progress_layout)).showView()
            (findViewById<CropImageView>(R.id.crop_image)).setOnCropImageCompleteListener(this)
            (findViewById<CropImageView>(R.id.crop_image)).getCroppedImageAsync()
        } else {
            showTimedToast(this, getString(R.string.message_conversation_not_offline))
        }
    }

    /**
     * Recognises the cropped picture's text: with the remote flag "is_detection_firebase", by the
     * cloud recognizer; else by the on-device one, which also tells the text's language.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_detection_firebase")) {
            viewModel.recognizer.processImage(FirebaseVisionImage.fromBitmap(result.bitmap))
                .addOnSuccessListener(VisionTextSuccessListener(RecognizedTextHandler(this)))
                .addOnFailureListener(DetectFailureListener(NoTextDetectedHandler(this)))
        } else {
            TextRecognition.getClient().process(InputImage.fromBitmap(result.bitmap, 0))
                .addOnSuccessListener(LanguageDetectSuccessListener(inputLangCode, OcrResultHandler(this), viewModel, LanguageDetectedHandler(this), ErrorHandler(this)))
                .addOnFailureListener(ErrorMessageFailureListener(ErrorHandler(this)))
        }
    }

    /**
     * Switches from live preview to the crop screen and then releases the camera. Any exception is
     * only printed, so a failure can leave the screen half switched.
     */
    fun showCroppedImage(bitmap: Bitmap?) {
        try {
            (findViewById<CropImageView>(R.id.crop_image)).setImageBitmap(bitmap)
            (findViewById<ImageView>(R.id.imagePreview)).showView()
            (findViewById<RelativeLayout>(R.id.crop_layout)).showView()
            (findViewById<ConstraintLayout>(R.id.camera_container)).hideView()
            (findViewById<Group>(R.id.group_action_main)).hideView()
            (findViewById<Group>(R.id.group_action_captured)).showView()

            // The torch is turned off while the camera is still bound; after unbindAll below,
            // enableTorch would no longer reach it.
            if (this.isFlashOn) {
                this.isFlashOn = false
                this.setFlashEnabled(false)
                (findViewById<ImageView>(R.id.flash_toggle)).setImageResource(R.drawable.ic_flashlight_off)
            }

            (findViewById<RelativeLayout>(R.id.progress_layout)).hideView()
            this.isImageCaptured = true
            // Releases all use cases; resetToCamera binds them again through initCamera.
            this.cameraProvider?.unbindAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the result panel and empties both texts; the empty input text is what later tells
     * onActivityResult that there is nothing to retranslate.
     */
    fun clearOcrResult() {
        this.isOcrResultShown = false
        (findViewById<RelativeLayout>(R.id.result_layout)).hideView()
        (findViewById<ImageView>(R.id.iv_more_ocr)).hideView()
        (findViewById<TextView>(R.id.tv_ocr_output)).hideView()
        (findViewById<TextView>(R.id.tv_ocr_input)).text = ""
        (findViewById<TextView>(R.id.tv_ocr_output)).text = ""
    }

    /**
     * Returns from the crop screen to the live preview. The preview image is made invisible rather
     * than gone, so it keeps its layout space.
     */
    fun resetToCamera() {
        this.isImageCaptured = false
        (findViewById<ImageView>(R.id.imagePreview)).visibility = View.INVISIBLE
        (findViewById<RelativeLayout>(R.id.crop_layout)).hideView()
        (findViewById<Group>(R.id.group_action_main)).showView()
        (findViewById<Group>(R.id.group_action_captured)).hideView()
        (findViewById<ConstraintLayout>(R.id.camera_container)).showView()
        // The camera must be bound again because showCroppedImage unbound it.
        this.initCamera()
    }

    fun updateLanguageLabels() {
        (findViewById<AppCompatTextView>(R.id.tv_cam_lang_from)).text = inputLangName
        (findViewById<AppCompatTextView>(R.id.tv_cam_lang_to)).text = translatedLangName
    }

    fun initCamera() {
        // The listener runs on the main thread once the camera view is attached (it reads the
        // view's display), so CameraBindingRunnable may touch views.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(CameraBindingRunnable(this, cameraProviderFuture)) { findViewById<View>(R.id.camera_view).post(it) }
    }

    /**
     * Hands both texts and all six language values back to the caller as RESULT_OK and closes the
     * screen. The extra keys must match what the caller reads.
     */
    fun finishWithResult() {
        // When canClickNow refuses, the whole call is skipped and the activity stays open.
        if (canClickNow()) {
            val intent = Intent()
            intent.putExtra("inputWord", (findViewById<TextView>(R.id.tv_ocr_input)).text.toString().trim().toString())
            intent.putExtra("input_lang_name", this.inputLangName)
            intent.putExtra("input_lang_code", this.inputLangCode)
            intent.putExtra("input_lang_meaning", this.inputLangMeaning)
            intent.putExtra("translatedWord", (findViewById<TextView>(R.id.tv_ocr_output)).text.toString().trim().toString())
            intent.putExtra("translated_lang_name", this.translatedLangName)
            intent.putExtra("translated_lang_code", this.translatedLangCode)
            intent.putExtra("translated_lang_meaning", this.translatedLangMeaning)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Exchanges source and target by copying all six values to temporaries first, so no field is
     * overwritten before it is read.
     */
    fun swapLanguages() {
        val tempInputName = this.inputLangName
        val tempInputCode = this.inputLangCode
        val tempInputMeaning = this.inputLangMeaning
        val tempTranslatedName = this.translatedLangName
        val tempTranslatedCode = this.translatedLangCode
        val tempTranslatedMeaning = this.translatedLangMeaning

        this.translatedLangName = tempInputName
        this.translatedLangCode = tempInputCode
        this.translatedLangMeaning = tempInputMeaning
        this.inputLangName = tempTranslatedName
        this.inputLangCode = tempTranslatedCode
        this.inputLangMeaning = tempTranslatedMeaning

        // Persists the swapped pair and refreshes the labels; any text already shown is not
        // retranslated here.
        this.viewModel.setValue("input_lang_name", this.inputLangName)
        this.viewModel.setValue("input_lang_code", this.inputLangCode)
        this.viewModel.setValue("input_lang_meaning", this.inputLangMeaning)
        this.viewModel.setValue("translated_lang_name", this.translatedLangName)
        this.viewModel.setValue("translated_lang_code", this.translatedLangCode)
        this.viewModel.setValue("translated_lang_meaning", this.translatedLangMeaning)
        this.updateLanguageLabels()
    }

    /**
     * Updates the icon and label first and then sets the torch; with no bound camera only the UI
     * changes.
     */
    fun setFlashEnabled(enabled: Boolean) {
        if (enabled) {
            (findViewById<ImageView>(R.id.flash_toggle)).setImageResource(R.drawable.ic_flashlight_on)
            (findViewById<TextView>(R.id.tv_label_flash)).text = this.getString(R.string.label_flash_on)
            // enableTorch can fail, for example on a camera without a flash unit, so errors are
            // printed and ignored.
            try {
                this.camera?.cameraControl?.enableTorch(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            (findViewById<ImageView>(R.id.flash_toggle)).setImageResource(R.drawable.ic_flashlight_off)
            (findViewById<TextView>(R.id.tv_label_flash)).text = this.getString(R.string.label_flash_off)
            try {
                this.camera?.cameraControl?.enableTorch(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles two request codes: 18 comes back from the purchase screen, and 10 carries a language
     * choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After the purchase screen, OCR proceeds on RESULT_OK only when both the billing and
        // purchase extras confirm success; RESULT_OK without them does nothing.
        if (requestCode == 18) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.getStringExtra("isBilling") == "yes" && data.getStringExtra("isPurchased") == "success") {
                    checkNetworkAndCrop()
                }
            } else if (FirebaseRemoteConfig.getInstance().getBoolean("is_camera_result_show")) {
                this.checkNetworkAndCrop()
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            val source = data!!.getStringExtra("source")
            val langName = data.getStringExtra("language_name")
            val langCode = data.getStringExtra("language_code")
            val langMeaning = data.getStringExtra("language_meaning")

            when (source) {
                "input_language_ocr" -> {
                    // Choosing the language already used as the target swaps the pair instead. For
                    // example, with English to French, choosing French as the source gives French
                    // to English. The early return is safe because swapLanguages already updates
                    // the labels.
                    if (langName == this.translatedLangName) {
                        this.swapLanguages()
                        return
                    }
                    // The language name, code and meaning extras are required here; a missing one
                    // throws.
                    this.inputLangName = langName!!
                    this.inputLangCode = langCode!!
                    this.inputLangMeaning = langMeaning!!
                    this.viewModel.setValue("input_lang_name", this.inputLangName)
                    this.viewModel.setValue("input_lang_code", this.inputLangCode)
                    this.viewModel.setValue("input_lang_meaning", this.inputLangMeaning)
                }
                else -> {
                    // Same rule for the target side: choosing the current source language swaps
                    // the pair.
                    if (langName == this.inputLangName) {
                        this.swapLanguages()
                        return
                    }
                    this.translatedLangName = langName!!
                    this.translatedLangCode = langCode!!
                    this.translatedLangMeaning = langMeaning!!
                    this.viewModel.setValue("translated_lang_name", this.translatedLangName)
                    this.viewModel.setValue("translated_lang_code", this.translatedLangCode)
                    this.viewModel.setValue("translated_lang_meaning", this.translatedLangMeaning)

                    // A target change retranslates any text already recognised. An empty input, as
                    // left by clearOcrResult, skips the translation.
                    val text = (findViewById<TextView>(R.id.tv_ocr_input)).text.toString()
                    if (text.length > 0) {
                        (findViewById<ProgressBar>(R.id.progress_ocr)).showView()
                        (findViewById<TextView>(R.id.tv_ocr_output)).text = ""
                        this.translateText(text, this.inputLangCode, this.translatedLangCode)
                    }
                }
            }
            // Reached only when no swap happened, so the labels show the newly chosen language.
            this.updateLanguageLabels()
        }
    }

    /**
     * Back steps through the states: first it closes the result panel, then it leaves the crop
     * screen, and only then does it leave the activity.
     */
    override fun onBackPressed() {
        if (this.isOcrResultShown) {
            this.clearOcrResult()
        } else if (this.isImageCaptured) {
            this.resetToCamera()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            // The capture button shows the progress overlay and takes a picture; the callback then
            // runs on cameraExecutor rather than on the main thread.
            R.id.camera_capture_button -> {
                if (canClickNow()) {
                    // Before the camera is bound there is no ImageCapture, so the tap is ignored.
                    val imageCapture = this.imageCapture ?: return
                    (findViewById<RelativeLayout>(R.id.progress_layout)).visibility = View.VISIBLE
                    imageCapture.takePicture(this.cameraExecutor, PhotoCaptureCallback(this))
                }
            }

            // Opens an image picker; the result goes to a different launcher depending on the
            // Android version.
            R.id.gallery_button -> {
                if (canClickNow()) {
                    setOutsideState(this, true)
                    // From Android R the OPEN_DOCUMENT request is wrapped in a chooser and sent
                    // through pickDocumentLauncher.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val intent = Intent()
                        intent.type = "image/*"
                        intent.action = "android.intent.action.OPEN_DOCUMENT"
                        this.pickDocumentLauncher.launch(Intent.createChooser(intent, "Select Picture"), null)
                    } else {
                        // On older versions OPEN_DOCUMENT is tried first.
                        try {
                            val intent = Intent()
                            intent.type = "image/*"
                            intent.action = "android.intent.action.OPEN_DOCUMENT"
                            pickImageLauncher.launch(intent, null)
                        } catch (e: Exception) {
                            // Only when no activity handles OPEN_DOCUMENT does it fall back to
                            // GET_CONTENT; any other exception, or a failure of the fallback, is
                            // dropped silently.
                            if (e is ActivityNotFoundException) {
                                try {
                                    val intent = Intent()
                                    intent.type = "image/*"
                                    intent.action = "android.intent.action.GET_CONTENT"
                                    pickImageLauncher.launch(intent, null)
                                } catch (ignored: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            R.id.layout_lang_select_input -> openLanguageSelection(this, "input_language_ocr", "all")
            R.id.layout_lang_select_target -> openLanguageSelection(this, "translation_language", "all")

            // Rotation uses absolute angles, so the icon turns between 180 and -180 degrees
            // instead of adding turns on each tap.
            R.id.iv_switch_lang_cam -> {
                if (this.isLanguageSwapped) {
                    this.isLanguageSwapped = false
                    (findViewById<ImageView>(R.id.iv_switch_lang_cam)).animate().rotation(-180.0f).start()
                } else {
                    this.isLanguageSwapped = true
                    (findViewById<ImageView>(R.id.iv_switch_lang_cam)).animate().rotation(180.0f).start()
                }
                this.swapLanguages()
            }

            R.id.layout_flash_toggle -> {
                if (this.isFlashOn) {
                    this.isFlashOn = false
                    this.setFlashEnabled(false)
                } else {
                    this.isFlashOn = true
                    this.setFlashEnabled(true)
                }
            }

            // "Done" starts OCR directly for premium users; everyone else sees the purchase screen
            // first, with request code 18.
            R.id.layout_done -> {
                if (canClickNow()) {
                    // The result of that screen is handled in onActivityResult, which may still
                    // start OCR.
                    if (AdUtils.isPremium(this)) {
                        checkNetworkAndCrop()
                    } else {
                        val intent = Intent(this, InAppActivity::class.java)
                        intent.putExtra("from", "pro_camera")
                        startActivityForResult(intent, 18)
                    }
                }
            }

            // Retake closes the result panel and goes back to the live preview with the camera
            // bound again.
            R.id.layout_retake -> {
                this.clearOcrResult()
                this.resetToCamera()
            }

            R.id.layout_rotate -> {
                (findViewById<CropImageView>(R.id.crop_image)).rotateImage(90)
            }

            R.id.iv_clear_ocr -> this.clearOcrResult()

            // A counter stored in preferences paces the interstitial. Below 2, the counter is
            // raised and the result is returned at once; from 2 upward, a loaded ad is shown.
            R.id.iv_more_ocr -> {
                if (this.viewModel.translationRepo.getIntPreference("action_counter") >= 2) {
                    val ad = this.actionInterAd
                    if (ad != null) {
                        if (ad.isLoaded()) {
                            ad.showAd(this)
                            val looper = Looper.myLooper()!!
                            Handler(looper).postDelayed(NoOpRunnable.instance, 1500L)
                        }
                    }
                    // With no ad, or one not yet loaded, the result is returned right away. When
                    // an ad is shown, this branch does not call finishWithResult itself.
                    if (ad == null || !ad.isLoaded()) {
                        this.finishWithResult()
                    }
                } else {
                    // Example: a counter of 0 becomes 1 and then 2, so the third tap reaches the
                    // ad branch above.
                    val counter = this.viewModel.translationRepo.getIntPreference("action_counter")
                    this.viewModel.translationRepo.tinyDb.putInt("action_counter", counter + 1)
                    this.finishWithResult()
                }
            }
        }
    }

    /**
     * Builds the screen in this order: window flags, then the layout, then the view model,
     * executor and camera, then the saved languages, ads and listeners.
     */
    override fun onCreate(bundle: Bundle?) {
        // The title bar is removed and the window made fullscreen. Both must come before
        // setContentView, since window features cannot be requested once content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(bundle)
        this.setContentView(R.layout.activity_camera)
        // The view model must exist before the language fields are read from it below.
        this.viewModel = getViewModel()
        // Created before any capture can run, since takePicture is handed this executor.
        this.cameraExecutor = Executors.newSingleThreadExecutor()

        WindowInfoTracker.getOrCreate(this)
        // The camera is bound early, so the preview can appear while the rest of the setup
        // continues.
        this.initCamera()

        setSupportActionBar(findViewById<Toolbar>(R.id.layout_language_camera))

        (findViewById<Toolbar>(R.id.layout_language_camera)).setNavigationIcon(R.drawable.ic_arrow_back_white)
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        (findViewById<Toolbar>(R.id.layout_language_camera)).setNavigationOnClickListener(CameraBackClickListener(this))

        this.inputLangName = this.viewModel.getValue("input_lang_name")
        this.inputLangCode = this.viewModel.getValue("input_lang_code")
        this.inputLangMeaning = this.viewModel.getValue("input_lang_meaning")
        this.translatedLangName = this.viewModel.getValue("translated_lang_name")
        this.translatedLangCode = this.viewModel.getValue("translated_lang_code")
        this.translatedLangMeaning = this.viewModel.getValue("translated_lang_meaning")

        this.updateLanguageLabels()

        val pulseLayout = findViewById<RipplePulseLayout>(R.id.camera_capture_button)
        // isRippling guards against starting the pulse animation twice.
        if (!pulseLayout.isRippling) {
            pulseLayout.pulseView.visibility = View.VISIBLE
            pulseLayout.animator.start()
            pulseLayout.isRippling = true
        }

        // The interstitial is loaded only when the view model's rotateEnabled is false.
        if (!this.viewModel.rotateEnabled) {
            val interCallback = InterAdHandler(this)
            val unitCallback = ActionCounterResetHandler(this)
            loadInterstitial(this, ADUnitPlacements.ACTION_INTER_AD, true,
                InterAdCallbackWrapper(interCallback),
                UnitCallbackWrapper(unitCallback)
            )
        }

        (findViewById<ImageView>(R.id.iv_switch_lang_cam)).setOnClickListener(this)
        (findViewById<ConstraintLayout>(R.id.layout_lang_select_input)).setOnClickListener(this)
        (findViewById<ConstraintLayout>(R.id.layout_lang_select_target)).setOnClickListener(this)
        (findViewById<ConstraintLayout>(R.id.gallery_button)).setOnClickListener(this)
        (findViewById<RipplePulseLayout>(R.id.camera_capture_button)).setOnClickListener(this)
        (findViewById<ConstraintLayout>(R.id.layout_flash_toggle)).setOnClickListener(this)
        (findViewById<ConstraintLayout>(R.id.layout_retake)).setOnClickListener(this)
        (findViewById<ConstraintLayout>(R.id.layout_rotate)).setOnClickListener(this)
        (findViewById<ConstraintLayout>(R.id.layout_done)).setOnClickListener(this)
        (findViewById<ImageView>(R.id.iv_clear_ocr)).setOnClickListener(this)
        (findViewById<RelativeLayout>(R.id.result_layout)).setOnClickListener(this)
        (findViewById<ImageView>(R.id.iv_more_ocr)).setOnClickListener(this)
        (findViewById<RelativeLayout>(R.id.progress_layout)).setOnClickListener(NoOpTapListener.instance)
        (findViewById<RelativeLayout>(R.id.content_loading_ad)).setOnClickListener(NoOpClickListener.instance)

        // Builds a banner ad for non-premium users; a configured size is used as is, and otherwise
        // an adaptive size is computed.
        if (!AdUtils.isPremium(this)) {
            val container = findViewById<FrameLayout>(R.id.ad_camera)
            val unit = BannerADUnitPlacements.BANNER_AD
            if (AdUtils.isPremium(container.context)) {
                container.visibility = View.GONE
            } else {
                container.removeAllViews()
                val adView = AdView(container.context)
                // A null adSizeAM means the unit has no fixed size, so one is derived below.
                var adSize = unit.adSizeAM
                if (adSize == null) {
                    // Adaptive banner size derived from the container width and the screen size
                    val displayMetrics = Resources.getSystem().displayMetrics
                    val density = displayMetrics.density
                    // Before layout has run, the container's width is 0, so the full screen width
                    // is used instead.
                    var widthPixels = container.width.toFloat()
                    if (widthPixels == 0.0f) {
                        widthPixels = displayMetrics.widthPixels.toFloat()
                    }
                    // Converts to dp. For example, 1080 px at density 2.625 gives 411 dp.
                    val widthDp = (widthPixels / density).toInt()
                    val context = container.context

                    // Each missing context, resources, metrics or configuration gives -1, which
                    // yields AdSize.INVALID below.
                    val deviceHeightDp = if (context == null) {
                        -1
                    } else {
                        val resources = (if (context.applicationContext == null) context else context.applicationContext).resources
                        if (resources == null) {
                            -1
                        } else {
                            val appDisplayMetrics = resources.displayMetrics
                            if (appDisplayMetrics == null) {
                                -1
                            } else {
                                val configuration = resources.configuration
                                if (configuration == null) {
                                    -1
                                } else {
                                    val orientation = configuration.orientation
                                    if (configuration.orientation == orientation) {
                                        Math.round((appDisplayMetrics.heightPixels.toFloat() / appDisplayMetrics.density))
                                    } else {
                                        Math.round((appDisplayMetrics.widthPixels.toFloat() / appDisplayMetrics.density))
                                    }
                                }
                            }
                        }
                    }

                    // The height is the band height for the width, capped at 15% of the screen
                    // height or 90 dp, whichever is lower, and never less than 50 dp.
                    adSize = if (deviceHeightDp == -1) {
                        AdSize.INVALID
                    } else {
                        // For example, a screen height of 800 dp gives min(90, 120) = 90, and a
                        // height of 300 dp gives min(90, 45) = 45.
                        val maxAdHeight = Math.min(90, Math.round(0.15f * deviceHeightDp))
                        // Width bands: above 655 dp the size is scaled from 728x90, from 633 to
                        // 655 it is 81, from 527 to 632 it is scaled from 468x60, from 433 to 526
                        // it is 68, and otherwise it is scaled from 320x50.
                        val bandHeight = if (widthDp > 655) {
                            SizeUtils.scaleRounded(widthDp, 728.0f, 90.0f)
                        } else if (widthDp > 632) {
                            81
                        } else if (widthDp > 526) {
                            SizeUtils.scaleRounded(widthDp, 468.0f, 60.0f)
                        } else if (widthDp > 432) {
                            68
                        } else {
                            SizeUtils.scaleRounded(widthDp, 320.0f, 50.0f)
                        }
                        // For example, 500 dp wide with an 800 dp screen gives min(68, 90) = 68,
                        // so the size is 500x68; on a 300 dp screen min(68, 45) = 45 is raised to
                        // the 50 dp floor.
                        val height = Math.min(bandHeight, maxAdHeight)
                        AdSize(widthDp, Math.max(height, 50))
                    }
                }
                adView.setAdSize(adSize)
                // The unit ID is a string resource, so it is resolved through the container's
                // context.
                adView.setAdUnitId(container.context.getString(unit.adUnitIDAM))
                adView.loadAd(AdRequest.Builder().build())
                adView.setAdListener(BannerLoadListener(container, null))
                container.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.feedback_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets a queued capture callback finish but refuses new tasks; takePicture after
        // this point would be rejected.
        this.cameraExecutor.shutdown()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.feedback) {
            sendFeedbackEmail(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // onPause runs on the main thread, so runOnUiThread runs the runnable immediately rather
        // than queuing it.
        this.runOnUiThread(FlashOffRunnable(this))
    }
}
