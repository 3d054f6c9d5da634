/*
 * Applies a change of premium status for MainActivity when run. It first saves the flag under
 * "is_premium", then calls UiCallbacks.onPremiumChanged and then onPremiumStatusChanged with the
 * same value. A null listener is skipped, so the preference is written even when nobody listens.
 */
package app.ui.main;

import app.bitmap.ExtensionsKt;
import app.bitmap.UiCallbacks;
import kotlin.jvm.functions.Function1;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class PremiumUpdateRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean premium;

    public PremiumUpdateRunnable(MainActivity mainActivity, boolean premium) {
        this.activity = mainActivity;
        this.premium = premium;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        boolean isPremium = this.premium;
        int initialTab = MainActivity.INITIAL_TAB_INDEX;
        ExtensionsKt.saveBooleanPreference(mainActivity, "is_premium", isPremium);
        Function1 premiumListener = UiCallbacks.onPremiumChanged;
        if (premiumListener != null) {
            premiumListener.invoke(Boolean.valueOf(isPremium));
        }
        Function1 statusListener = UiCallbacks.onPremiumStatusChanged;
        if (statusListener != null) {
            statusListener.invoke(Boolean.valueOf(isPremium));
        }
    }
}
