/*
 * Receives the result of the activity launched through SettingsFragment.languageLauncher. On
 * success it copies the eight input and translated extras into an Intent from createInputIntent
 * with the "data_present" marker, then starts that Intent from the main activity.
 */
package app.language.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.bitmap.ExtensionsKt;

public final class LanguageResultListener implements ActivityResultCallback<ActivityResult> {
    public final SettingsFragment fragment;

    public LanguageResultListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        Intent intent;
        SettingsFragment fragment = this.fragment;
        // Only RESULT_OK with non-null data goes on; a cancelled or empty result does nothing. The
        // assignment inside the condition runs only after the result code check passes.
        if (result.getResultCode() == Activity.RESULT_OK && (intent = result.getData()) != null) {
            Activity activity = ExtensionsKt.requireMainActivity(fragment);
            if (activity == null) {
                return;
            }
            // Any extra the sender did not set reads as null, and putExtra then stores null under
            // the same key.
            String inputLangName = intent.getStringExtra("input_lang_name");
            String inputLangCode = intent.getStringExtra("input_lang_code");
            String inputLangMeaning = intent.getStringExtra("input_lang_meaning");
            String inputWord = intent.getStringExtra("inputWord");
            String translatedWord = intent.getStringExtra("translatedWord");
            String translatedLangName = intent.getStringExtra("translated_lang_name");
            String translatedLangCode = intent.getStringExtra("translated_lang_code");
            String translatedLangMeaning = intent.getStringExtra("translated_lang_meaning");
            // Keys are written under the exact names they were read from, e.g. "input_lang_code"
            // in gives "input_lang_code" out.
            Intent inputIntent = ExtensionsKt.createInputIntent(activity, "data_present");
            inputIntent.putExtra("inputWord", inputWord);
            inputIntent.putExtra("input_lang_name", inputLangName);
            inputIntent.putExtra("input_lang_code", inputLangCode);
            inputIntent.putExtra("input_lang_meaning", inputLangMeaning);
            inputIntent.putExtra("translatedWord", translatedWord);
            inputIntent.putExtra("translated_lang_name", translatedLangName);
            inputIntent.putExtra("translated_lang_code", translatedLangCode);
            inputIntent.putExtra("translated_lang_meaning", translatedLangMeaning);
            activity.startActivity(inputIntent);
        }
    }
}
