/*
 * Decides what MainActivity shows when a launched activity returns. A RESULT_OK result with data
 * sets pro status when its "isPurchased" extra equals "success", then always opens the grammar
 * page. A RESULT_OK result without data does nothing. Any other result code depends on the
 * "is_grammar_subs" preference: true shows an interstitial before the grammar page, and false
 * sends the pager back to its first page.
 */
package app.ui.main;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.binding.MainBindingBase;
import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int initialTab = MainActivity.INITIAL_TAB_INDEX;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                // equals with ignoreCase false is an exact match that accepts null, so a missing
                // extra or "Success" leaves pro status unchanged.
                if (kotlin.text.StringsKt.equals(intent.getStringExtra("isPurchased"), "success", false)) {
                    mainActivity.updateProStatus(true);
                }
                mainActivity.showGrammarPage();
            }
        } else {
            // mainViewModel and binding are late-initialized. Reading either before MainActivity
            // sets it throws UninitializedPropertyAccessException.
            MainViewModel mainViewModel = mainActivity.mainViewModel;
            if (mainViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                throw null;
            }
            // getBooleanPref defaults to true, so a preference that was never written takes the
            // interstitial path.
            if (mainViewModel.getBooleanPref("is_grammar_subs")) {
                mainActivity.showInterstitialThenGrammar();
            } else {
                MainBindingBase binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.viewPagerMain.setCurrentItem(0);
            }
        }
    }
}
