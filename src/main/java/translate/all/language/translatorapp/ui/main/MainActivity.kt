/*
 * Runs the app's entry screen: a splash with ads, a first-run language picker, then a four-tab
 * main screen, while keeping the pro badge in step with billing. onCreate picks the path: a
 * non-premium, online start whose "from" extra is "launcher" plays the splash, loads a native and
 * an interstitial ad and starts a countdown, and every other start goes straight to
 * showSplashLanguages. The countdown's end, onResume and checkSplashInterAd share splashFinished,
 * splashTimerRunning and mainContentShown to decide whether the splash ad or the picker comes
 * next. Once a language index is saved, showMainContent wires the bottom navigation to the
 * ViewPager and gates the third tab on connectivity, remote config and premium status.
 * Subscription purchases pass through handlePurchase to updateProStatus, and onBackPressed walks a
 * fixed order of exits that ends in a rating dialog.
 */
package translate.all.language.translatorapp.ui.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.willy.ratingbar.ScaleRatingBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

import java.util.ArrayList
import java.util.Locale

import translate.all.language.translatorapp.BaseActivity
import translate.all.language.translatorapp.R
import translate.all.language.translatorapp.ads.isPremium
import translate.all.language.translatorapp.ads.loadNativeAd
import translate.all.language.translatorapp.adsmanager.ADUnitPlacements
import translate.all.language.translatorapp.adsmanager.InterAdPair
import translate.all.language.translatorapp.adsmanager.NativeAdPair
import translate.all.language.translatorapp.adsmanager.loadInterstitial
import translate.all.language.translatorapp.billing.BillingListener
import app.ui.main.LanguageFlagAdapter
import app.billing.BillingFlow
import app.history.selection.FavoritableItem
import app.ui.binding.MainBinding
import app.ui.main.LanguageItem
import app.ui.main.MainViewModel
import app.ui.main.*
import app.language.dialog.HistoryFragment
import app.language.dialog.GrammarFragment
import app.language.dialog.TabFragmentPagerAdapter
import app.language.dialog.SettingsFragment
import app.language.dialog.HomeFragment
import translate.all.language.translatorapp.ui.inapp.InAppActivity
import translate.all.language.translatorapp.utils.AppPreferences
import translate.all.language.translatorapp.utils.appPreferences
import translate.all.language.translatorapp.utils.preferences
import app.bitmap.PausableCountDownTimer
import app.bitmap.UiCallbacks
import translate.all.language.translatorapp.utils.canClickNow
import translate.all.language.translatorapp.utils.createCustomDialog
import translate.all.language.translatorapp.utils.hideView
import translate.all.language.translatorapp.utils.showTimedToast
import translate.all.language.translatorapp.utils.showView
import translate.all.language.translatorapp.utils.translatableLanguageCodes

/**
 * The TextToSpeech init callback is a no-op here, and several BillingListener callbacks are empty;
 * only purchase updates, restores and errors change what the user sees.
 */
class MainActivity : BaseActivity(), FavoritableItem, TextToSpeech.OnInitListener,
    BillingListener {

    /**
     * Both lateinit fields are set in onCreate, so reading either before onCreate throws.
     */
    lateinit var binding: MainBinding
    lateinit var mainViewModel: MainViewModel

    /**
     * Created only on the online launcher path, so it stays null otherwise; onPause and onResume
     * reach it through safe calls.
     */
    @JvmField var splashTimer: PausableCountDownTimer? = null
    /**
     * Set when the countdown ends so that onResume can rerun the splash-ad decision after a pause;
     * showMainContent clears it.
     */
    private var splashFinished = false
    /**
     * Gates pausing in onPause and restarting in onResume; it is cleared 600 ms after the picker
     * appears and again in showMainContent.
     */
    @JvmField var splashTimerRunning = false
    @JvmField var pendingInterAd = false
    /**
     * Read by onSplashTimerFinished and checkSplashInterAd and nulled in showMainContent, so no
     * splash ad can appear once the tabs are up.
     */
    @JvmField var splashInterAd: InterAdPair? = null
    /**
     * Filled by the loadNativeAd callback; showSplashLanguages puts it on screen only if it has
     * loaded by then.
     */
    @JvmField var splashNativeAd: NativeAdPair? = null
    /**
     * onPause removes every callback on this handler, which drops a pending delayed splash-ad
     * display.
     */
    private val mainHandler = Handler()

    /**
     * Once true, checkSplashInterAd returns early, and it is also required before the exit dialog
     * may open.
     */
    private var mainContentShown = false
    /**
     * Checked by onBackPressed so that a second exit dialog is not stacked; the dialog's dismiss
     * listener clears it.
     */
    @JvmField var exitDialogShown = false

    /**
     * If this is null or not loaded, showInterstitialThenGrammar opens the Grammar tab at once.
     */
    @JvmField var grammarInterAd: InterAdPair? = null
    /**
     * Null until the first page change; until then the item at INITIAL_TAB_INDEX is the one that
     * gets unchecked.
     */
    private var selectedMenuItem: MenuItem? = null
    /**
     * Mirrors UiCallbacks.onSelectionModeChanged; while true, a page change or a back press clears
     * the selection first.
     */
    private var isOverlayOpen = false
    /**
     * Holds the device language when translatableLanguageCodes contains it, else "en";
     * saveDefaultLanguage turns it into an index.
     */
    private var selectedLanguageCode: String = ""
    private var billingHelper: BillingFlow? = null

    companion object {
        const val INITIAL_TAB_INDEX = 0

        /**
         * The index must lie inside the bottom navigation menu, or getItem throws.
         */
        fun MainActivity.setMenuItemChecked(index: Int, value: Boolean) {
            binding.bottomNav.menu.getItem(index).isChecked = value
        }
    }

    /**
     * The result code is ignored: after InAppActivity returns, only the current premium state
     * decides whether the badge is hidden.
     */
    private val nonCameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isPremium(this)) {
                updateProStatus(true)
            }
        }

    /**
     * Activity result launchers must be registered before the activity is started, which is why
     * both are created as property initializers.
     */
    @Suppress("UNCHECKED_CAST") // the Java handler is a raw ActivityResultCallback
    private val proCameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this) as ActivityResultCallback<ActivityResult>)
    private val oldProCameraLauncher = { _: ActivityResult ->
            if (isPremium(this)) {
                showGrammarPage()
            }
        }

    /**
     * A disabled button is also unclickable and drawn at half alpha; the exit dialog uses this to
     * hold back the rate button.
     */
    fun Button.setButtonState(enable: Boolean, text: String) {
        isEnabled = enable
        isClickable = enable
        alpha = if (enable) 1.0f else 0.5f
        this.text = text
    }

    /**
     * Only the two subscription SKUs count, and only in the PURCHASED state. An unacknowledged
     * purchase is acknowledged first and grants pro only on an OK response, while an already
     * acknowledged one grants it at once.
     */
    private fun handlePurchase(purchase: Purchase) {
        purchase.skus.forEach { sku ->
            if (sku == "yearly_sub" || sku == "monthly_sub") {
                val purchaseState = purchase.purchaseState
                val isValidPurchase = purchaseState == Purchase.PurchaseState.PURCHASED
                // This skips only the current SKU, so the loop goes on with the purchase's other
                // SKUs.
                if (!isValidPurchase) return@forEach

                if (purchase.isAcknowledged.not()) {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    // On any response code other than OK the pro status is left unchanged.
                    billingHelper!!.billingClient?.acknowledgePurchase(params) { result ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            updateProStatus(true)
                            runOnUiThread(PremiumUpdateRunnable(this, true))
                        }
                    }
                } else {
                    updateProStatus(true)
                    runOnUiThread(PremiumUpdateRunnable(this, true))
                }
            }
        }
    }

    override fun onUserCanceled() {
    }

    /**
     * This resets only the toolbar badge to the non-pro state.
     */
    override fun onBillingError() {
        updateProStatus(false)
    }

    override fun onSkuDetails(skuDetails: List<SkuDetails>) {
        skuDetails.forEach { skuDetail ->
            when (skuDetail.sku) {
                "yearly_sub" -> {
                }

                "monthly_sub" -> {
                }
            }
        }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            handlePurchase(purchase)
        }
    }

    /**
     * A null list is a no-op, and restored purchases go through the same checks as new ones.
     */
    override fun onPurchasesRestored(purchases: List<Purchase>?) {
        purchases?.forEach { purchase ->
            handlePurchase(purchase)
        }
    }

    override fun onInit(status: Int) {}
    override fun onProductDetails(productDetails: List<SkuDetails>) {}

    override fun onPurchaseHistory(purchases: List<Purchase>) {}

    override fun onBillingSetupResult(responseCode: Int) {
    }

    @Suppress("UNCHECKED_CAST") // the Java handlers are raw Function types
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        binding.activity = this
        // The binding's own click listeners go on now, so the ones set below replace them.
        binding.executePendingBindings()
        setContentView(binding.root)

        mainViewModel = getViewModel()
        // Reset to false on each creation and set true in showMainContent, so the stored flag
        // tells whether the tabs are showing.
        mainViewModel.setBooleanPref("is_main_content", false)
        // The starting intent must carry an extras bundle with a "from" string, or these !!
        // operators throw; only "launcher" can lead to the splash-ad path.
        val bundle = intent.extras!!
        val entryPoint = bundle.getString("from")!!

        // The flag is cleared before the IO coroutine starts, so onFirstLaunch is not started
        // again on a later creation even if it fails.
        if (mainViewModel.getBooleanPref("first_time")) {
            mainViewModel.setBooleanPref("first_time", false)
            CoroutineScope(Dispatchers.IO).launch {
                mainViewModel.onFirstLaunch(this@MainActivity)
            }
        }

        if (!mainViewModel.isPremium) {
            // On API 23 and later, an active network with Wi-Fi, cellular, Ethernet or VPN
            // transport counts as connected. In airplane mode the capabilities are null, so the
            // result is false and the picker shows at once.
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                manager?.getNetworkCapabilities(manager.activeNetwork)?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                } == true
            } else {
                @Suppress("DEPRECATION") manager?.activeNetworkInfo?.isConnected == true
            }

            if (connected && entryPoint == "launcher") {
                if (!isPremium(this)) {
                    // The native ad loads in the background; its pair is kept for
                    // showSplashLanguages to populate later.
                    loadNativeAd(
                        this@MainActivity,
                        null,
                        R.layout.ad_native_lang_splash,
                        ADUnitPlacements.MAIN_NATIVE_AD,
                        {}
                    ) { pair -> splashNativeAd = pair }
                }

                binding.contentSplash.showView()
                binding.splashAnimation.playAnimation()

                loadInterstitial(
                    this@MainActivity,
                    ADUnitPlacements.SPLASH_INTER_AD,
                    false,
                    InterstitialPreloadHandler(this) as (InterAdPair) -> Unit,
                    InterstitialClosedHandler(this) as () -> Unit)

                // Shows the splash interstitial (or the language screen) once the splash time is up
                val timer = LoadingCountdownTimer(this)
                // The timer is stored so that onPause and onResume can pause and restart it; when
                // it runs out, onSplashTimerFinished decides between the splash ad and the picker.
                timer.start()
                splashTimer = timer
            } else {
                showSplashLanguages()
            }
        } else {
            showSplashLanguages()
        }

        // Non-premium users see the pro badge, and the interstitial shown before the Grammar tab
        // is preloaded here.
        if (mainViewModel.isPremium) {
            binding.tvProToolbar.hideView()
        } else {
            binding.tvProToolbar.showView()
            if (!mainViewModel.isPremium) {
                mainViewModel.showInterstitial(
                    ADUnitPlacements.GRAMMAR_INTER_AD,
                    this@MainActivity,
                    true,
                    InterstitialAdLoadedHandler(this) as (InterAdPair) -> Unit,
                    InterstitialAdDismissedHandler(this) as () -> Unit)
            }
        }

        // These IDs must match the SKU strings that handlePurchase checks.
        val skuList = ArrayList<String>()
        skuList.add("yearly_sub")
        skuList.add("monthly_sub")
        billingHelper = BillingFlow(this@MainActivity, this@MainActivity, null, skuList, false)
        // Observing with the activity as owner delivers premium changes only while it is started.
        mainViewModel.premiumLiveData.observe(this) { premium ->
            updateProStatus(premium)
        }
        // adLiveData is true while the exit dialog is open and false after it is dismissed.
        mainViewModel.adLiveData.observe(this, BooleanObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the billing connection opened by BillingFlow.
        billingHelper?.endConnection()
    }

    /**
     * runOnUiThread makes this callable from billing callbacks, and the block runs at once when
     * already on the main thread.
     */
    fun updateProStatus(isPro: Boolean) {
        runOnUiThread {
            if (isPro) {
                binding.tvProToolbar.hideView()
            } else {
                binding.tvProToolbar.showView()
            }
        }
    }

    /** What follows the splash ad, whether it was shown or not. */
    fun continueAfterInterAd() = showSplashLanguages()

    fun continueAfterAd() = showSplashLanguages()

    /**
     * A saved index of -1 means no language has been chosen yet. For example, a returning user
     * with dl_language 3 skips the picker and goes straight to the tabs.
     */
    private fun showSplashLanguages() {
        val saved = AppPreferences.getInstance(this@MainActivity)
            .preferences.getInt("dl_language", -1)
        if (saved != -1) {
            showMainContent()
            return
        }

        binding.groupSplashIcons.hideView()
        binding.groupSplashLanguages.showView()
        // Posting to the view lets the zoom start after the button has been laid out.
        binding.tvDoneLang.post(ZoomAnimationRunner(this))
        binding.layoutLoadingAd.hideView()
        binding.contentSplash.showView()

        // A new Handler is used here, not mainHandler, so onPause does not cancel this reset.
        Handler().postDelayed({
            splashTimerRunning = false
        }, 600)

        splashNativeAd?.takeIf { it.isLoaded() }?.populate(
            this@MainActivity, R.layout.ad_native_lang_splash, binding.adFrame
        )

        val layoutManager = LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
        val adapter = LanguageFlagAdapter()
        binding.rvSplashLangs.layoutManager = layoutManager
        binding.rvSplashLangs.adapter = adapter

        val codes = translatableLanguageCodes
        // For a device language of "de" the selection is "de"; a language missing from
        // translatableLanguageCodes falls back to "en".
        selectedLanguageCode =
            codes.firstOrNull { it == Locale.getDefault().language }?.also {
                Log.d("sssss", "" + Locale.getDefault().language)
            } ?: "en"
        adapter.selectedCode = selectedLanguageCode

        val languagesList = mainViewModel.languagesList
        // The list lives in the view model and is filled only while empty, so reopening the picker
        // does not add the 23 entries twice.
        if (languagesList.isEmpty()) {
            languagesList.addAll(
                arrayListOf(
                    LanguageItem("English", "en"),
                    LanguageItem("Deutsche", "de"),
                    LanguageItem("\u0939\u093f\u0902\u0926\u0940", "hi"),
                    LanguageItem("Fran\u00e7aise", "fr"),
                    LanguageItem("Espa\u00f1ol", "es"),
                    LanguageItem("\u4e2d\u6587", "zh"),
                    LanguageItem("\u65e5\u672c\u8a9e", "ja"),
                    LanguageItem("\ud55c\uad6d\uc5b4", "ko"),
                    LanguageItem("Italiana", "it"),
                    LanguageItem("\u0440\u0443\u0441\u0441\u043a\u0438\u0439", "ru"),
                    LanguageItem("\u0639\u0631\u0628\u0649", "ar"),
                    LanguageItem("dansk", "da"),
                    LanguageItem("svenska", "sv"),
                    LanguageItem("T\u00fcrk", "tr"),
                    LanguageItem("\u09ac\u09be\u0982\u09b2\u09be", "bn"),
                    LanguageItem("Melayu", "ms"),
                    LanguageItem("Kurd\u00ee", "ku"),
                    LanguageItem("Portugu\u00eas", "pt"),
                    LanguageItem("\u0641\u0627\u0631\u0633\u06cc", "fa"),
                    LanguageItem("bahasa Indonesia", "in"),
                    LanguageItem("Nederlands", "nl"),
                    LanguageItem("\u0e44\u0e17\u0e22", "th"),
                    LanguageItem("\u05e2\u05d1\u05e8\u05d9\u05ea", "iw")
                )
            )
        }

        // Moves the device language to the top of the list
        val index = languagesList.indexOfFirst { it.code == selectedLanguageCode }
        // With a device language of "fr" at index 3, that item moves to index 0 and the first
        // three shift down one place; a code not in the list leaves the order unchanged.
        if (index != -1) {
            val item = languagesList.removeAt(index)
            languagesList.add(0, item)
        }

        adapter.submitList(languagesList)

        binding.tvDoneLang.setOnClickListener(LanguageSaveClickListener(adapter, this))
        // The back arrow goes through onBackPressed, whose first branch clicks Done while the
        // picker shows, so leaving the picker also saves.
        binding.ivBackLangs.setOnClickListener { onBackPressed() }
    }

    /**
     * The stored value is a position in mainViewModel.languageCodes, not the code itself. A code
     * not found there (-1) is stored as 0, which still counts as a saved choice on the next start.
     */
    fun saveDefaultLanguage() {
        val index = mainViewModel.languageCodes.indexOf(selectedLanguageCode).coerceAtLeast(0)
        AppPreferences.getInstance(this@MainActivity)
            .putInt("dl_language", index)

        showMainContent()
    }

    /**
     * Clearing the splash state keeps onResume and checkSplashInterAd from bringing back the
     * splash or its ad over the tabs.
     */
    private fun showMainContent() {
        splashFinished = false
        splashTimerRunning = false
        splashInterAd = null

        mainContentShown = true
        binding.groupSplashLanguages.hideView()
        binding.contentSplash.hideView()
        binding.layoutLoadingAd.hideView()
        binding.contentMain.showView()
        mainViewModel.setBooleanPref("is_main_content", true)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // An empty listener makes the layout clickable, so taps on it do not fall through to the
        // views beneath.
        binding.layoutLanguages.setOnClickListener { }
        // Each menu item's order must equal its page index, 0 to 3, in the adapter below.
        binding.bottomNav.setOnNavigationItemSelectedListener { menuItem ->
            binding.viewPagerMain.setCurrentItem(menuItem.order, false)
            true
        }

        val viewPager = binding.viewPagerMain
        val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            // The previously checked item is unchecked first (on the first change, the initial
            // tab), then the item at the new position is checked and remembered.
            override fun onPageSelected(position: Int) {
                if (selectedMenuItem != null) {
                    selectedMenuItem!!.isChecked = false
                } else {
                    setMenuItemChecked(INITIAL_TAB_INDEX, false)
                    binding.bottomNav.menu.getItem(INITIAL_TAB_INDEX).isChecked = false
                }

                setMenuItemChecked(position, true)
                selectedMenuItem = binding.bottomNav.menu.getItem(position)

                if (isOverlayOpen) {
                    UiCallbacks.onClearSelection?.invoke()
                }

                // Position 2 is GrammarFragment, the third page added to the adapter.
                if (position == 2) {

                    val connectivityManager =
                        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val isOnline = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
                            ?.run {
                                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            } == true
                    } else {
                        @Suppress("DEPRECATION") connectivityManager?.activeNetworkInfo?.isConnected == true
                    }

                    if (isOnline) {
                        // The remote config lookup returns false when no value is present, which
                        // leads to the interstitial path.
                        if (FirebaseRemoteConfig.getInstance().getBoolean("is_gramar_subscription")) {
                            if (isPremium(this@MainActivity)) {
                                showGrammarPage()
                            } else {
                                // On return, proCameraLauncher (ActivityResultHandler) opens the
                                // Grammar page after a purchase; a cancel shows the interstitial
                                // once, then goes back to the first tab.
                                proCameraLauncher.launch(
                                    Intent(
                                        this@MainActivity,
                                        InAppActivity::class.java
                                    ).apply {
                                        putExtra("from", "pro_camera")
                                    },
                                    null
                                )
                            }
                        } else {
                            showInterstitialThenGrammar()
                        }
                    } else {
                        showTimedToast(
                            this@MainActivity,
                            getString(R.string.message_conversation_not_offline)
                        )
                        // When offline, the user is sent back to the first tab instead of the
                        // Grammar page.
                        binding.viewPagerMain.currentItem = 0
                    }
                }
            }
        }
        viewPager.addOnPageChangeListener(pageChangeListener)
        binding.viewPagerMain.adapter = TabFragmentPagerAdapter(supportFragmentManager).apply {
            addFragment(HomeFragment())
            addFragment(HistoryFragment())
            addFragment(GrammarFragment())
            addFragment(SettingsFragment())
        }
        // A limit of 4 keeps every one of the four pages alive, so switching tabs does not
        // recreate their fragments.
        binding.viewPagerMain.offscreenPageLimit = 4
        window.navigationBarColor = resources.getColor(R.color.bg1)

        // These global callbacks hold this activity. After an ad closes, InAppActivity opens only
        // if canClickNow allows it, and its result comes back to nonCameraLauncher.
        UiCallbacks.onAdClosed = {
            if (canClickNow()) {
                nonCameraLauncher.launch(
                    Intent(this@MainActivity, InAppActivity::class.java).apply {
                        putExtra("from", "non_camera")
                    },
                    null
                )
            }
        }

        UiCallbacks.onSelectionModeChanged = {
            isOverlayOpen = it
        }

        UiCallbacks.onBackRequested = {
            onBackPressed()
        }
    }

    /**
     * A loaded ad is shown first; otherwise, or if no ad was preloaded, the Grammar page opens at
     * once.
     */
    fun showInterstitialThenGrammar() {
        grammarInterAd?.let { pair ->
            if (pair.isLoaded()) {
                pair.showAd(this)
            } else showGrammarPage()
        } ?: showGrammarPage()
    }

    override fun onPause() {
        super.onPause()
        // Pending callbacks are removed so a delayed splash ad cannot show while the activity is
        // in the background.
        if (splashTimerRunning) splashTimer?.pause()

        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        // If the countdown ended during a pause, its decision is rerun here, since onPause dropped
        // any pending ad display; otherwise a running timer is started again.
        if (splashFinished) {
            splashTimerRunning = false
            if (!isPremium(this@MainActivity)) {
                checkSplashInterAd()
            } else {
                binding.layoutLoadingAd.hideView()
                showSplashLanguages()
            }
        } else if (splashTimerRunning) {
            splashTimer?.start()
        }
    }

    /** The splash time is up: the splash ad follows if it has loaded, else the picker. */
    fun onSplashTimerFinished() {
        // The flag is set before deciding, so if the activity pauses now, onResume repeats the
        // check.
        splashFinished = true
        if (splashInterAd?.isLoaded() == true) checkSplashInterAd() else showSplashLanguages()
    }

    /**
     * Premium users go to the picker, and nothing happens once the tabs are showing. A loaded ad
     * shows the loading layout and is displayed 1500 ms later through mainHandler; a missing or
     * unloaded ad leaves the screen unchanged.
     */
    fun checkSplashInterAd() {
        if (isPremium(this@MainActivity)) {
            binding.layoutLoadingAd.hideView()
            showSplashLanguages()
            return
        }

        if (mainContentShown) return

        val interAd = splashInterAd
        if (interAd != null && interAd.isLoaded()) {
            if (isPremium(this@MainActivity)) {
                binding.layoutLoadingAd.hideView()
                showSplashLanguages()
            } else {
                binding.layoutLoadingAd.showView()
                val smallDelay = 1500L
                mainHandler.postDelayed(AdDisplayRunnable(interAd, this@MainActivity), smallDelay)
            }
        }

    }

    fun showGrammarPage() {
        // The flag is cleared before the pager jumps to page 2, the Grammar page.
        mainViewModel.setBooleanPref("is_grammar_subs", false)
        binding.viewPagerMain.currentItem = 2
    }

    /**
     * The checks run in order: picker shown, then an open selection, then a tab other than the
     * first, then a finished rating, which finishes the activity unless the splash or loading
     * layout is visible. Only after all of these does the exit dialog open, and only once the tabs
     * are up and no dialog is already open.
     */
    override fun onBackPressed() {
        if (binding.groupSplashLanguages.visibility == View.VISIBLE) {
            binding.tvDoneLang.performClick()
            return
        }

        if (isOverlayOpen) {
            UiCallbacks.onClearSelection?.invoke()
            return
        }

        if (binding.viewPagerMain.currentItem != 0) {
            binding.viewPagerMain.currentItem = 0
            return
        }

        if (mainViewModel.repository.appPreferences.preferences.getBoolean("rating_feedback_done", false)) {
            if (binding.contentSplash.visibility == View.VISIBLE || binding.layoutLoadingAd.visibility == View.VISIBLE) {
                return
            }
            finish()
            return
        }

        if (!mainContentShown || exitDialogShown) return
        // Set true while the exit dialog is up; the dismiss listener sets it back to false.
        mainViewModel.adLiveData.value = true

        val dialog = createCustomDialog(
            this@MainActivity,
            R.layout.dialog_exit,
            R.style.customDialog
        )
        dialog.setCanceledOnTouchOutside(true)

        val root = dialog.findViewById<ConstraintLayout>(R.id.dialog_root)
        val ivEmoji = dialog.findViewById<ImageView>(R.id.rate_emoji)
        val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.rate_title)
        val tvResult = dialog.findViewById<AppCompatTextView>(R.id.rate_result_title)
        val tvTip = dialog.findViewById<AppCompatTextView>(R.id.rate_result_tip)
        val btnRate = dialog.findViewById<AppCompatButton>(R.id.lib_rate_button)
        val ratingBar = dialog.findViewById<ScaleRatingBar>(R.id.rating_bar_exit)
        val ivFlare = dialog.findViewById<ImageView>(R.id.iv_flare)
        val tvExit = dialog.findViewById<TextView>(R.id.tv_exit)

        ivEmoji.setImageResource(R.drawable.smiley_smile)
        tvResult.hideView()
        tvTip.hideView()
        // The rate button stays disabled until the rating listener below receives a rating.
        btnRate.setButtonState(false, getString(R.string.label_rate_us))

        tvExit.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        // Once rated, later back presses on the first tab finish the activity without the dialog.
        btnRate.setOnClickListener(RateDialogButtonListener(this, dialog, btnRate))

        ratingBar.setOnRatingChangeListener(RatingChangeListener(this, ivEmoji, tvTitle, tvResult, tvTip, btnRate))

        // Returning true for BACK consumes the key, so the dialog closes only by an outside touch
        // or the exit action.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        dialog.setOnDismissListener {
            mainViewModel.adLiveData.value = false
            exitDialogShown = false
        }
        dialog.show()
    }
}
