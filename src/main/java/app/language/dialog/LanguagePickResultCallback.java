/*
 * Result callback for the language picker that applies the chosen language to the input or the
 * output side of the home fragment. The "source" extra picks the side; picking the language
 * already set on the other side swaps the two instead. Otherwise the name, code and meaning are
 * stored on the fragment, saved through three setStringPref calls, and the language views are
 * refreshed.
 */
package app.language.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import app.ui.main.MainViewModel;

public final class LanguagePickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public LanguagePickResultCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        HomeFragment homeFragment = this.fragment;
        // Only a result whose code is RESULT_OK and that carries an intent is handled.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                // Any of the four extras may be absent; source alone decides the branch, and any
                // value other than "input_language", null included, counts as the output side.
                String source = intent.getStringExtra("source");
                String languageName = intent.getStringExtra("language_name");
                String languageCode = intent.getStringExtra("language_code");
                String languageMeaning = intent.getStringExtra("language_meaning");
                if (Intrinsics.areEqual(source, "input_language")) {
                    // Names are compared, not codes. E.g. input picked as the current output name:
                    // swapLanguages runs and returns early, so nothing is saved here and
                    // updateLanguageViews is not called by this callback.
                    if (Intrinsics.areEqual(languageName, homeFragment.translatedLangName)) {
                        homeFragment.swapLanguages();
                        return;
                    }
                    // Each of the three extras must be non-null or this throws; a throw at a later
                    // check leaves the earlier fields already changed.
                    Intrinsics.checkNotNull(languageName);
                    homeFragment.inputLangName = languageName;
                    Intrinsics.checkNotNull(languageCode);
                    homeFragment.inputLangCode = languageCode;
                    Intrinsics.checkNotNull(languageMeaning);
                    homeFragment.inputLangMeaning = languageMeaning;
                    // Prefs are written in name, code, meaning order; a null mainViewModel throws
                    // before the first write.
                    MainViewModel mainViewModel = homeFragment.mainViewModel;
                    if (mainViewModel != null) {
                        mainViewModel.setStringPref("input_lang_name", homeFragment.inputLangName);
                        // The field is re-read before each write, so each write has its own
                        // uninitialized check.
                        MainViewModel viewModelForCode = homeFragment.mainViewModel;
                        if (viewModelForCode != null) {
                            viewModelForCode.setStringPref("input_lang_code", homeFragment.inputLangCode);
                            MainViewModel viewModelForMeaning = homeFragment.mainViewModel;
                            if (viewModelForMeaning != null) {
                                viewModelForMeaning.setStringPref("input_lang_meaning", homeFragment.inputLangMeaning);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(languageName, homeFragment.inputLangName)) {
                    homeFragment.swapLanguages();
                    return;
                } else {
                    // Same non-null rules as the input side, applied to the output fields.
                    Intrinsics.checkNotNull(languageName);
                    homeFragment.translatedLangName = languageName;
                    Intrinsics.checkNotNull(languageCode);
                    homeFragment.translatedLangCode = languageCode;
                    Intrinsics.checkNotNull(languageMeaning);
                    homeFragment.translatedLangMeaning = languageMeaning;
                    MainViewModel mainViewModel = homeFragment.mainViewModel;
                    if (mainViewModel != null) {
                        // Output prefs use the translated_lang_ keys, parallel to the input_lang_
                        // keys above.
                        mainViewModel.setStringPref("translated_lang_name", homeFragment.translatedLangName);
                        MainViewModel viewModelForCode = homeFragment.mainViewModel;
                        if (viewModelForCode != null) {
                            viewModelForCode.setStringPref("translated_lang_code", homeFragment.translatedLangCode);
                            MainViewModel viewModelForMeaning = homeFragment.mainViewModel;
                            if (viewModelForMeaning != null) {
                                viewModelForMeaning.setStringPref("translated_lang_meaning", homeFragment.translatedLangMeaning);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                }
                // Reached only on the two non-swap paths, after the fields and prefs are updated.
                homeFragment.updateLanguageViews();
            }
        }
    }
}
