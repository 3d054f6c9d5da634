/*
 * Makes every subclassed activity use a context wrapped by the application's locale manager. While
 * that manager is null, it falls back to the plain context.
 */
package translate.all.language.translatorapp;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities: each one opens in the app language chosen in the picker or settings. */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(AllTranslationApp.localeManager != null ? AllTranslationApp.localeManager.wrapContext(base) : base);
    }
}
