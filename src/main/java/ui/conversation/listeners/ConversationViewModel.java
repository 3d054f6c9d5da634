/*
 * Wraps a TranslationRepository for string settings and checks on the device whether a package is
 * installed and enabled. Reading and saving a setting pass the key straight to the repository. The
 * package check asks the calling activity's PackageManager.
 */
package ui.conversation.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.ViewModel;

import app.data.TranslationRepository;

public final class ConversationViewModel extends ViewModel {
    public final TranslationRepository repository;

    public ConversationViewModel(TranslationRepository translationRepository) {
        this.repository = translationRepository;
    }

    public final String readSetting(Context context, String key) {
        return this.repository.getStringPreference(key);
    }

    /**
     * Returns true only when the package is found and its ApplicationInfo is marked enabled. An
     * unknown package throws NameNotFoundException, which is printed and leaves the result false.
     */
    public final boolean isPackageEnabled(Activity activity, String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        boolean enabled = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            enabled = packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public final void saveSetting(Context context, String key, String value) {
        this.repository.setStringPreference(key, value);
    }
}
