/*
 * A data binding whose six click targets drive a HomeFragment. The constructor maps the view tree
 * into 26 numbered slots and passes them to HomeFragmentBindingBase, except slot 3, which it
 * keeps. It then builds one PositionClickListener for each number 1 to 6 and sets bit 2 in
 * dirtyFlags, and the scheduled executeBindings() pass attaches the listeners. onItemClick casts
 * the presenter to HomeFragment and, when canClickNow() allows, swaps the languages, opens a
 * language picker, or checks permission, installed packages or connectivity before starting voice
 * input, the conversation screen or the camera through the fragment's launchers. Every method here
 * reads and writes dirtyFlags only under the lock on this.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bitmap.ExtensionsKt;
import app.history.selection.FragmentSetupListener;
import app.language.dialog.HomeFragment;
import app.ui.listener.ItemClickCallback;
import app.ui.listener.PositionClickListener;
import app.ui.main.MainViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public class HomeFragmentBinding extends HomeFragmentBindingBase implements ItemClickCallback {

    /**
     * Slots 0 to 6 are not listed here. The constructor reads them directly, keeping slot 3 as
     * layoutTranslationLang and the others through the superclass.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Each value is an index into the array mapBindings returns; the private constructor casts
        // the same index to the type its superclass parameter expects, so et_input_main at 13 is
        // passed as a TextView and tv_input_lang_name at 8 as an AppCompatTextView.
        viewsWithIds.put(R.id.layout_languages, 7);
        viewsWithIds.put(R.id.tv_input_lang_name, 8);
        viewsWithIds.put(R.id.tv_translated_lang_name, 9);
        viewsWithIds.put(R.id.scroll_main, 10);
        viewsWithIds.put(R.id.area_action_top, 11);
        viewsWithIds.put(R.id.layout_input_area, 12);
        viewsWithIds.put(R.id.et_input_main, 13);
        viewsWithIds.put(R.id.action_paste, 14);
        viewsWithIds.put(R.id.iv_copy, 15);
        viewsWithIds.put(R.id.tv_action_translate, 16);
        viewsWithIds.put(R.id.container_ad_main_bottom, 17);
        viewsWithIds.put(R.id.frame_main_bottom, 18);
        viewsWithIds.put(R.id.layout_bottom_bar, 19);
        viewsWithIds.put(R.id.iv_mic, 20);
        viewsWithIds.put(R.id.tv_label_conversation, 21);
        viewsWithIds.put(R.id.iv_users, 22);
        viewsWithIds.put(R.id.tv_label_camera, 23);
        viewsWithIds.put(R.id.content_loading_ad, 24);
        viewsWithIds.put(R.id.progress_content, 25);
    }

    /**
     * Starts with every bit set; the constructor writes 2, executeBindings() clears it to 0 and
     * invalidateAll() writes 2 again.
     */
    public long dirtyFlags = -1L;

    /**
     * Carries 6 and is attached to layoutCamera.
     */
    @NonNull
    public final View.OnClickListener cameraClickListener;

    /**
     * It receives translationLangClickListener in executeBindings().
     */
    @NonNull
    public final ConstraintLayout layoutTranslationLang;

    /**
     * Carries 5 and is attached to layoutConversation.
     */
    @NonNull
    public final View.OnClickListener conversationClickListener;

    /**
     * Carries 2 and is attached to layoutInputLang.
     */
    @NonNull
    public final View.OnClickListener langClickListener;

    /**
     * Carries 3 and is attached to layoutTranslationLang.
     */
    @NonNull
    public final View.OnClickListener translationLangClickListener;

    /**
     * Carries 4 and is attached to layoutSpeak.
     */
    @NonNull
    public final View.OnClickListener speakClickListener;

    /**
     * Carries 1 and is attached to ivSwap.
     */
    @NonNull
    public final View.OnClickListener swapClickListener;

    /**
     * The array goes straight to the private constructor, whose casts throw ClassCastException if
     * a slot holds a view of another type.
     */
    public HomeFragmentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 26 is one more than the highest slot read below (25).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewsWithIds));
    }

    private HomeFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The argument order follows HomeFragmentBindingBase's parameters. Slot 0 becomes layoutMain,
        // 1 ivSwap, 2 layoutInputLang, 4 layoutSpeak, 5 layoutConversation and 6 layoutCamera.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[17], (RelativeLayout) bindings[24], (ConstraintLayout) bindings[0], (TextView) bindings[13], (FrameLayout) bindings[18], (ImageView) bindings[15], (ImageView) bindings[20], (ImageView) bindings[1], (ImageView) bindings[22], (ConstraintLayout) bindings[19], (RelativeLayout) bindings[6], (RelativeLayout) bindings[5], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[7], (RelativeLayout) bindings[4], (ProgressBar) bindings[25], (ScrollView) bindings[10], (TextView) bindings[16], (AppCompatTextView) bindings[8], (TextView) bindings[23], (TextView) bindings[21], (AppCompatTextView) bindings[9]);

        // The plain tag is cleared on exactly the views that get click listeners in executeBindings(), plus
        // layoutMain.
        this.layoutMain.setTag(null);
        this.ivSwap.setTag(null);
        this.layoutCamera.setTag(null);
        this.layoutConversation.setTag(null);
        this.layoutInputLang.setTag(null);
        this.layoutSpeak.setTag(null);
        this.layoutTranslationLang = (ConstraintLayout) bindings[3];
        this.layoutTranslationLang.setTag(null);
        // Root keeps this binding under the R.id.dataBinding key, the tag data binding reads to
        // find an existing binding for a view.
        root.setTag(R.id.dataBinding, this);

        // Each number pairs with a case in _internalCallbackOnItemClick. 1 calls swapLanguages, 2
        // and 3 send a language selection intent, 4 starts voice input, 5 opens
        // ConversationActivity, and 6 opens the camera.
        this.conversationClickListener = new PositionClickListener(this, 5);
        this.langClickListener = new PositionClickListener(this, 2);
        this.cameraClickListener = new PositionClickListener(this, 6);
        this.speakClickListener = new PositionClickListener(this, 4);
        this.translationLangClickListener = new PositionClickListener(this, 3);
        this.swapClickListener = new PositionClickListener(this, 1);

        // Bit 2 is what executeBindings() tests to attach the listeners.
        synchronized(this) {
            dirtyFlags = 2;
        }
        // requestRebind() schedules executeBindings() rather than running it here, so no click
        // listener is attached until that pass runs.
        requestRebind();
    }

    /**
     * Numbers outside 1 to 6 match no case and leave the click without effect.
     */
    @Override
    public final void onItemClick(final int num, final View view) {
        // Every case ignores the click while presenter is null and otherwise casts it to
        // HomeFragment.
        FragmentSetupListener presenterVar;
        HomeFragment homeFragment;
        Activity activity;
        switch(num) {
            // 1 comes from swapClickListener on ivSwap.
            case 1:
                presenterVar = presenter;
                boolean presenterNonNull = presenterVar != null;
                if(presenterNonNull) {
                    // The cast requires the presenter to be a HomeFragment; any other
                    // FragmentSetupListener makes every case throw ClassCastException.
                    homeFragment = (HomeFragment) presenterVar;
                    // requireNonNull cannot fail here, since presenterVar was just checked
                    // non-null.
                    Objects.requireNonNull(homeFragment);
                    // Nothing happens unless canClickNow() returns true.
                    if(ExtensionsKt.canClickNow()) {
                        // swapRotated flips on each accepted tap and picks the target angle.
                        // rotation() animates to an absolute angle, so from the default 0 the
                        // first tap turns 180 degrees. Later taps move between 180 and -180, a
                        // 360-degree turn that ends looking the same.
                        if(homeFragment.swapRotated) {
                            // swapRotated lives on the fragment, not in this binding, and is the
                            // only state case 1 keeps between taps.
                            homeFragment.swapRotated = false;
                            // The icon animated is ivSwap in the fragment's own binding field,
                            // which this object reads instead of its own ivSwap.
                            HomeFragmentBindingBase mainBinding = homeFragment.binding;
                            if(mainBinding == null) {
                                // This lateinit check always throws, so the throw null after it is
                                // never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewPropertyAnimator rotationAnimator = mainBinding.ivSwap.animate().rotation(-180.0F);
                            // start() begins the animation at once instead of waiting for the
                            // animator's automatic start.
                            rotationAnimator.start();
                        }
                        else {
                            homeFragment.swapRotated = true;
                            HomeFragmentBindingBase mainBinding = homeFragment.binding;
                            if(mainBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewPropertyAnimator rotationAnimator = mainBinding.ivSwap.animate().rotation(180.0F);
                            rotationAnimator.start();
                        }
                        // Languages are swapped on every accepted tap, whichever way the icon
                        // turned.
                        homeFragment.swapLanguages();
                    }
                }
                break;
            // 2 comes from langClickListener on layoutInputLang.
            case 2:
                presenterVar = presenter;
                boolean presenterNonNull2 = presenterVar != null;
                if(presenterNonNull2) {
                    homeFragment = (HomeFragment) presenterVar;
                    Objects.requireNonNull(homeFragment);
                    // canClickNow() is checked only after the presenter test, so with no presenter
                    // it is never called.
                    if(ExtensionsKt.canClickNow()) {
                        // The activity is looked up only after canClickNow() passes, so a refused
                        // tap does no lookup.
                        activity = ExtensionsKt.requireMainActivity(homeFragment);
                        // A null activity ends the click. return and break have the same effect
                        // here because nothing follows the switch.
                        if(activity == null) {
                            return;
                        }
                        // The null second argument is the launch options; both picker cases share
                        // languagePickLauncher, so its result arrives at the same callback
                        // whichever side was tapped.
                        homeFragment.languagePickLauncher.launch(ExtensionsKt.createLanguageSelectionIntent(activity, "input_language", "all"), null);
                    }
                }
                break;
            // This case is the same as case 2 except that it passes "translation_language" instead
            // of "input_language".
            case 3:
                // 3 comes from translationLangClickListener on layoutTranslationLang.
                presenterVar = presenter;
                boolean presenterNonNull3 = presenterVar != null;
                if(presenterNonNull3) {
                    homeFragment = (HomeFragment) presenterVar;
                    Objects.requireNonNull(homeFragment);
                    if(ExtensionsKt.canClickNow()) {
                        activity = ExtensionsKt.requireMainActivity(homeFragment);
                        if(activity == null) {
                            return;
                        }
                        homeFragment.languagePickLauncher.launch(ExtensionsKt.createLanguageSelectionIntent(activity, "translation_language", "all"), null);
                    }
                }
                break;
            // 4 comes from speakClickListener on layoutSpeak. Example on API 29 with the mic
            // enabled: first package disabled and second enabled leads to startVoiceInput; both
            // disabled gives the install toast and no voice input; with the mic disabled, the
            // speech toast shows instead.
            case 4:
                presenterVar = presenter;
                boolean presenterNonNull4 = presenterVar != null;
                if(presenterNonNull4) {
                    homeFragment = (HomeFragment) presenterVar;
                    Objects.requireNonNull(homeFragment);
                    if(ExtensionsKt.canClickNow()) {
                        activity = ExtensionsKt.requireMainActivity(homeFragment);
                        if(activity == null) {
                            return;
                        }
                        // With the mic disabled, the click skips voice input and shows the "speech
                        // input not" toast below.
                        if(homeFragment.getMicEnabled()) {
                            // From API 30, a missing RECORD_AUDIO permission is requested first.
                            // Below 30 no permission is checked here, but one of two packages must
                            // be enabled.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // Checked on every tap, so a permission granted earlier goes
                                // straight to startVoiceInput without the launcher.
                                if(!ExtensionsKt.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
                                    homeFragment.micPermissionLauncher.launch("android.permission.RECORD_AUDIO", null);
                                    // Voice input does not start in this click while the
                                    // permission is missing.
                                    break;
                                }
                                // Reached on API 30 and up only with RECORD_AUDIO already granted.
                                homeFragment.startVoiceInput();
                                break;
                            }
                            else {
                                // mainViewModel is read through the lateinit check, so reaching
                                // this path before the fragment assigns it throws instead of
                                // yielding null.
                                MainViewModel mainViewModel = homeFragment.mainViewModel;
                                if(mainViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                    throw null;
                                }
                                // Either package being enabled is enough. The install message
                                // shows only when both are disabled.
                                if(!mainViewModel.isPackageEnabled(activity, "com.google.android.googlequicksearchbox")) {
                                    MainViewModel mainViewModel2 = homeFragment.mainViewModel;
                                    if(mainViewModel2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                        throw null;
                                    }
                                    if(!mainViewModel2.isPackageEnabled(activity, "com.google.android.apps.searchlite")) {
                                        // The install toast ends the click; voice input is not
                                        // started.
                                        String message = activity.getString(R.string.message_app_install);
                                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_app_install)");
                                        ExtensionsKt.showTimedToast(activity, message);
                                        break;
                                    }
                                }
                                // Reached below API 30 when at least one package is enabled; no
                                // RECORD_AUDIO check runs on this path.
                                homeFragment.startVoiceInput();
                                break;
                            }
                        }
                        // Picks the language name to show: the translated language's name when
                        // isTranslatableLanguage accepts the input code, otherwise the input
                        // language's name. A message text M and a name N give "M N".
                        String languageName = ExtensionsKt.isTranslatableLanguage(homeFragment.inputLangCode) ? homeFragment.translatedLangName : homeFragment.inputLangName;
                        // Java string concatenation writes a null languageName as the text "null"
                        // instead of throwing.
                        ExtensionsKt.showTimedToast(activity, activity.getString(R.string.message_speech_input_not) + " " + languageName);
                    }
                }
                break;
            // 5 comes from conversationClickListener on layoutConversation. Example: users
            // enabled, online over wifi on API 33 with RECORD_AUDIO granted opens
            // ConversationActivity; the same tap offline gives the not-offline toast, with no
            // permission or package check at all.
            case 5:
                presenterVar = presenter;
                boolean presenterNonNull5 = presenterVar != null;
                if(presenterNonNull5) {
                    homeFragment = (HomeFragment) presenterVar;
                    Objects.requireNonNull(homeFragment);
                    // Unlike cases 2 to 4, the activity is looked up before the canClickNow()
                    // check.
                    activity = ExtensionsKt.requireMainActivity(homeFragment);
                    if(activity == null) {
                        return;
                    }
                    if(ExtensionsKt.canClickNow()) {
                        // With usersEnabled false, the same "speech input not" toast as case 4 is
                        // shown.
                        if(homeFragment.getUsersEnabled()) {
                            // This check cannot fail, because a null activity already returned
                            // above.
                            Intrinsics.checkNotNullParameter(activity, "context");
                            // A null ConnectivityManager counts as offline on both branches.
                            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
                            // Starts false and is set true only by one of the two checks below.
                            boolean isConnected = false;
                            // getActiveNetwork() exists from API 23. Older versions fall back to
                            // NetworkInfo.isConnected().
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if(connectivityManager != null) {
                                    // A null capabilities result counts as offline, and so does
                                    // any transport other than the four tested.
                                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                                    // wifi, cellular, ethernet or VPN
                                    if(networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))) {
                                        isConnected = true;
                                    }
                                }
                            }
                            else {
                                if(connectivityManager != null) {
                                    // Below API 23, only isConnected() on the active network is
                                    // tested, with no check of transport type.
                                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                                    if(networkInfo != null && networkInfo.isConnected()) {
                                        isConnected = true;
                                    }
                                }
                            }
                            // The online path mirrors case 4: RECORD_AUDIO on API 30 and up, one
                            // of two packages below 30, then ConversationActivity opens through
                            // conversationLauncher.
                            if(isConnected) {
                                // Same API split as case 4, so on API 30 and up the package checks
                                // below never run.
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    if(!ExtensionsKt.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
                                        // This case uses conversationPermissionLauncher, not the
                                        // micPermissionLauncher used by case 4.
                                        homeFragment.conversationPermissionLauncher.launch("android.permission.RECORD_AUDIO", null);
                                        // The conversation screen is not opened on this tap.
                                        break;
                                    }
                                    // The Intent names ConversationActivity explicitly; its result
                                    // is delivered to conversationLauncher's callback.
                                    homeFragment.conversationLauncher.launch(new Intent(activity, ConversationActivity.class), null);
                                    break;
                                }
                                else {
                                    MainViewModel mainViewModel3 = homeFragment.mainViewModel;
                                    if(mainViewModel3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                        throw null;
                                    }
                                    if(!mainViewModel3.isPackageEnabled(activity, "com.google.android.googlequicksearchbox")) {
                                        MainViewModel mainViewModel4 = homeFragment.mainViewModel;
                                        if(mainViewModel4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                            throw null;
                                        }
                                        if(!mainViewModel4.isPackageEnabled(activity, "com.google.android.apps.searchlite")) {
                                            // Both packages disabled: the install toast shows and
                                            // the conversation does not open.
                                            String message = activity.getString(R.string.message_app_install);
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_app_install)");
                                            ExtensionsKt.showTimedToast(activity, message);
                                            break;
                                        }
                                    }
                                    // Reached when at least one of the two package checks passed.
                                    homeFragment.conversationLauncher.launch(new Intent(activity, ConversationActivity.class), null);
                                    break;
                                }
                            }
                            // Reached only when the connection check found no network.
                            String message = activity.getString(R.string.message_conversation_not_offline);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.messa\u2026conversation_not_offline)");
                            // After this toast the click ends; no permission or package check has
                            // run.
                            ExtensionsKt.showTimedToast(activity, message);
                            break;
                        }
                        // Reached only when getUsersEnabled() is false; the name chosen follows
                        // the same isTranslatableLanguage test as case 4.
                        String languageName = ExtensionsKt.isTranslatableLanguage(homeFragment.inputLangCode) ? homeFragment.translatedLangName : homeFragment.inputLangName;
                        ExtensionsKt.showTimedToast(activity, activity.getString(R.string.message_speech_input_not) + " " + languageName);
                    }
                }
                break;
            // 6 comes from cameraClickListener on layoutCamera. Example: canClickNow() true,
            // hasRequestedPermission false, API 26 without CAMERA launches
            // cameraPermissionLauncher and the camera stays closed; with hasRequestedPermission
            // true, the tap does nothing even if CAMERA is granted.
            case 6:
                presenterVar = presenter;
                boolean presenterNonNull6 = presenterVar != null;
                if(presenterNonNull6) {
                    homeFragment = (HomeFragment) presenterVar;
                    Objects.requireNonNull(homeFragment);
                    // Skipped when canClickNow() is false or when hasRequestedPermission is
                    // already true.
                    if(!(!ExtensionsKt.canClickNow() || homeFragment.hasRequestedPermission)) {
                        // This class only reads hasRequestedPermission and never sets it, so the
                        // gate changes only when the fragment's field does.
                        activity = ExtensionsKt.requireMainActivity(homeFragment);
                        if(activity == null) {
                            // As in cases 2 to 5, a missing activity ends the click without any
                            // toast.
                            return;
                        }
                        // Runtime permissions start at API 23. Below that, CAMERA is granted at
                        // install, so the camera opens directly.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if(!ExtensionsKt.hasPermission(activity, "android.permission.CAMERA")) {
                                // Launched with the permission string only; openCamera is not
                                // called on this tap.
                                homeFragment.cameraPermissionLauncher.launch("android.permission.CAMERA", null);
                                break;
                            }
                            // Reached on API 23 and up only when CAMERA is already granted.
                            homeFragment.openCamera(activity);
                            break;
                        }
                        else {
                            homeFragment.openCamera(activity);
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Reports pending work while any dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if(dirtyFlags != 0) { return true; } }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock, and the views are updated outside it.
        long bindingsDirtyFlags;
        synchronized(this) {
            bindingsDirtyFlags = dirtyFlags;
            // Clearing before the views are touched means a flag set during the update survives
            // for the next pass.
            dirtyFlags = 0;
        }
        // Bit 2 comes from the constructor, so the listeners are attached on the first pass after
        // construction.
        if((bindingsDirtyFlags & 2L) != 0) {
            // A later invalidateAll() attaches these same six objects again, leaving each view's
            // number unchanged.
            this.ivSwap.setOnClickListener(this.swapClickListener);
            this.layoutConversation.setOnClickListener(this.conversationClickListener);
            this.layoutCamera.setOnClickListener(this.cameraClickListener);
            this.layoutTranslationLang.setOnClickListener(this.translationLangClickListener);
            this.layoutSpeak.setOnClickListener(this.speakClickListener);
            this.layoutInputLang.setOnClickListener(this.langClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 2, so a full invalidation re-attaches the six listeners and does nothing
            // else.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist here, so every id is refused; presenter is a field, not a
        // bound variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change ever marks this binding dirty.
        return false;
    }
}
