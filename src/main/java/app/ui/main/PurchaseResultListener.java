/*
 * Handles the result of a launched purchase screen: the activity is marked pro only when that
 * screen returns OK with an isPurchased extra of exactly success.
 */
package app.ui.main;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.text.StringsKt;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class PurchaseResultListener implements ActivityResultCallback{
    public final MainActivity mainActivity;
    public PurchaseResultListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;

    }
    @Override
    public final void onActivityResult(Object obj) {
       MainActivity mainActivity = this.mainActivity;
        ActivityResult result = (ActivityResult) obj;
        int initialTabIndex = MainActivity.INITIAL_TAB_INDEX;

        // -1 is Activity.RESULT_OK; cancelled or other results change nothing.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // StringsKt.equals with ignoreCase false is case-sensitive and returns false when the
            // extra is missing.
            if (data != null && StringsKt.equals(data.getStringExtra("isPurchased"), "success", false)) {
                mainActivity.updateProStatus(true);
            }
        }
    }
}
