/*
 * Settings screen that shows the current app language name and a header that is hidden for premium
 * users, and that switches the app locale. The constructor registers languageLauncher.
 * onCreateView inflates the binding. onViewCreated resolves MainViewModel through Koin before it
 * reads languageNames, so binding and viewModel must both be set before getDefaultLanguageIndex or
 * the premium callback runs. applyLanguage saves the choice and restarts MainActivity in a cleared
 * task.
 */
package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.bitmap.ExtensionsKt;
import app.bitmap.LocaleManager;
import app.bitmap.PreferencesHelper;
import app.bitmap.UiCallbacks;
import app.history.selection.ItemMarker;
import app.ui.binding.SettingsBindingBase;
import app.ui.binding.SettingsBinding;
import app.ui.main.MainViewModel;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import translate.all.language.translatorapp.AllTranslationApp;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class SettingsFragment extends Fragment implements ItemMarker {
    /**
     * Set in onCreateView. Every read throws UninitializedPropertyAccessException while it is
     * null.
     */
    public SettingsBindingBase binding;
    public MainViewModel viewModel;
    public Dialog languageDialog;
    /**
     * Compared in applyLanguage so that choosing the language already in use does not restart;
     * defaults to 0.
     */
    public int currentLanguageIndex;
    public Map<Integer, View> fragmentViews = new LinkedHashMap();
    public ActivityResultLauncher<Intent> languageLauncher;

    public SettingsFragment() {
        // registerForActivityResult must be called before the fragment reaches the created state,
        // so it runs in the constructor; results go to LanguageResultListener.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LanguageResultListener(this));
        this.languageLauncher = launcher;
    }

    /**
     * Always closes languageDialog. Only when selectedIndex differs from currentLanguageIndex does
     * it save the index under "dl_language", store the language under "language_key", build the
     * locale context and restart. For example, choosing index 2 while currentLanguageIndex is 2
     * only closes the dialog.
     */
    public final void applyLanguage(Activity activity, int selectedIndex, String language) {
        Dialog dialog = this.languageDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (selectedIndex != this.currentLanguageIndex) {
            PreferencesHelper helper = PreferencesHelper.getInstance(activity);
            helper.putInt("dl_language", selectedIndex);
            LocaleManager localeManager = AllTranslationApp.localeManager;
            if (localeManager != null) {
                // commit() writes synchronously, so the key is saved before the activity is
                // finished and recreated. When localeManager is null, only the index is saved and
                // the restart still happens.
                localeManager.prefs.edit().putString("language_key", language).commit();
                localeManager.createLocaleContext(activity, language);
            }
            // Restart the main screen so the new locale is applied
            activity.startActivity(new Intent(activity, MainActivity.class).putExtra("from", "language").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        }
    }

    /**
     * Alpha, clickable and enabled are set together, so a disabled button looks faded at 0.5 and
     * ignores taps; the label is applied in both states.
     */
    public final void setButtonEnabled(Button button, boolean enabled, String label) {
        if (enabled) {
            button.setAlpha(1.0f);
            button.setClickable(true);
            button.setEnabled(true);
        } else {
            button.setAlpha(0.5f);
            button.setClickable(false);
            button.setEnabled(false);
        }
        button.setText(label);
    }

    /**
     * Returns the saved "dl_language" index when one exists. When none is saved (-1), it scans
     * languageCodes. For example, codes [en, fr, de] give 1 on a French device and 0 on a Japanese
     * device.
     */
    public final int getDefaultLanguageIndex(Activity activity) {
        PreferencesHelper helper = PreferencesHelper.getInstance(activity);
        int language = helper.prefs.getInt("dl_language", -1);
        if (language == -1) {
            MainViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            int length = viewModel.languageCodes.length;
            // Falls back to the device language, else to the first entry
            int fallback = language;
            int index = 0;
            while (index < length) {
                int nextIndex = index + 1;
                MainViewModel viewModelForCodes = this.viewModel;
                if (viewModelForCodes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Compares with Locale.getDefault().getLanguage(), a code such as "fr", so entries
                // must use that same language-only form to match.
                if (Intrinsics.areEqual(viewModelForCodes.languageCodes[index], Locale.getDefault().getLanguage())) {
                    return index;
                }
                index = nextIndex;
                // fallback becomes 0 after the first entry that does not match, so it stays -1
                // only when languageCodes is empty.
                fallback = 0;
            }
            return fallback;
        } else {
            return language;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_settings through data binding without attaching it to container; the
        // fragment system attaches the returned root.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false, null);
        SettingsBindingBase settingsBinding = (SettingsBindingBase) inflated;
        this.binding = settingsBinding;
        if (settingsBinding != null) {
            ((SettingsBinding) settingsBinding).mPresenter = this;
            ViewDataBinding rootBinding = this.binding;
            if (rootBinding != null) {
                View v = rootBinding.getRoot();
                return v;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.fragmentViews.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        org.koin.core.Koin scope = org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this);
        // viewModel is assigned here, so the title lookup and getDefaultLanguageIndex below depend
        // on this line running first.
        this.viewModel = org.koin.androidx.viewmodel.ViewModelResolutionKt.getViewModel(scope, new org.koin.androidx.viewmodel.ViewModelParameters<MainViewModel>(Reflection.getOrCreateKotlinClass(MainViewModel.class), this, null, null, null));
        // Receives the new premium flag and hides layoutHeader when it is true, the same rule used
        // for the initial "is_premium" check below.
        final class PremiumVisibilityListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
            public PremiumVisibilityListener() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Boolean bool) {
                boolean value = bool.booleanValue();
                SettingsBindingBase settingsBinding = SettingsFragment.this.binding;
                if (settingsBinding != null) {
                    settingsBinding.layoutHeader.setVisibility(value ? 8 : 0);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Without the main activity the header and title stay as inflated, but the premium
        // callback below is still registered.
        Activity activity = ExtensionsKt.requireMainActivity(this);
        if (activity != null) {
            SettingsBindingBase settingsBinding = this.binding;
            if (settingsBinding != null) {
                ViewGroup layoutHeader = settingsBinding.layoutHeader;
                PreferencesHelper companion = PreferencesHelper.getInstance(activity);
                // The initial visibility comes from the stored "is_premium" flag, which defaults
                // to false: 8 is View.GONE and 0 is View.VISIBLE, so the header shows unless the
                // user is premium.
                layoutHeader.setVisibility(companion.prefs.getBoolean("is_premium", false) ? 8 : 0);
                MainViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The index picks the title from languageNames, so languageNames must stay in the
                // same order as languageCodes.
                String languageName = viewModel.languageNames[getDefaultLanguageIndex(activity)];
                SettingsBindingBase bindingForTitle = this.binding;
                if (bindingForTitle != null) {
                    bindingForTitle.tvTitle.setText(languageName);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // onPremiumStatusChanged is a single static slot, so this assignment replaces any earlier
        // listener, and the listener keeps a reference to this fragment.
        UiCallbacks.onPremiumStatusChanged = new PremiumVisibilityListener();
    }
}
