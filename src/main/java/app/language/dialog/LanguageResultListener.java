package app.language.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.bitmap.ExtensionsKt;

/**
 * Forwards a translation result to a new input screen.
 */
public final class LanguageResultListener implements ActivityResultCallback<ActivityResult> {
    public final SettingsFragment fragment;

    public LanguageResultListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        Intent intent;
        SettingsFragment fragment = this.fragment;
        int i = SettingsFragment.DEFAULT_LANGUAGE_INDEX;
        // Acts only on RESULT_OK (-1) with data. A cancel or a result without an intent is
        // ignored.
        if (result.getResultCode() == -1 && (intent = result.getData()) != null) {
            Activity activity = ExtensionsKt.requireMainActivity(fragment);
            if (activity == null) {
                return;
            }
            // Any extra that is missing is read as null and passed on as null.
            String stringExtra = intent.getStringExtra("input_lang_name");
            String stringExtra2 = intent.getStringExtra("input_lang_code");
            String stringExtra3 = intent.getStringExtra("input_lang_meaning");
            String stringExtra4 = intent.getStringExtra("inputWord");
            String stringExtra5 = intent.getStringExtra("translatedWord");
            String stringExtra6 = intent.getStringExtra("translated_lang_name");
            String stringExtra7 = intent.getStringExtra("translated_lang_code");
            String stringExtra8 = intent.getStringExtra("translated_lang_meaning");
            // The "data_present" mode marks the input screen as prefilled with the eight extras
            // copied below.
            Intent inputIntent = ExtensionsKt.createInputIntent(activity, "data_present");
            inputIntent.putExtra("inputWord", stringExtra4);
            inputIntent.putExtra("input_lang_name", stringExtra);
            inputIntent.putExtra("input_lang_code", stringExtra2);
            inputIntent.putExtra("input_lang_meaning", stringExtra3);
            inputIntent.putExtra("translatedWord", stringExtra5);
            inputIntent.putExtra("translated_lang_name", stringExtra6);
            inputIntent.putExtra("translated_lang_code", stringExtra7);
            inputIntent.putExtra("translated_lang_meaning", stringExtra8);
            activity.startActivity(inputIntent);
        }
    }
}
