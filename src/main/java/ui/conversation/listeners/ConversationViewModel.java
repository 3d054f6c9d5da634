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

    /**
     * The context is not used. The value comes only from the repository.
     */
    public final String readSetting(Context context, String str) {
        return this.repository.getStringPreference(str);
    }

    /**
     * Returns false when the package is missing or installed but disabled. A missing package is
     * only logged.
     */
    public final boolean isPackageEnabled(Activity activity, String str) {
        PackageManager packageManager = activity.getPackageManager();
        boolean z = false;
        try {
            packageManager.getPackageInfo(str, 1);
            z = packageManager.getApplicationInfo(str, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return z;
    }

    public final void saveSetting(Context context, String str, String str2) {
        this.repository.setStringPreference(str, str2);
    }
}
