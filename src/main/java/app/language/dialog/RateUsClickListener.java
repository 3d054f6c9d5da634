/*
 * Click handler for a dialog button. It dismisses the dialog, then either opens this app's store
 * listing or sends a feedback email, chosen by the button's current text.
 */
package app.language.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.bitmap.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import translate.all.language.translatorapp.R;

public final class RateUsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final AppCompatButton button;

    public RateUsClickListener(Dialog dialog, AppCompatButton appCompatButton, Activity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.button = appCompatButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        AppCompatButton button = this.button;
        Activity activity = this.activity;
        // Dismissal comes before the branch, so the dialog closes on both paths.
        dialog.dismiss();
        // The same button either opens the store listing or sends feedback, depending on its label
        if (Intrinsics.areEqual(StringsKt.trim(button.getText().toString()).toString(), activity.getString(R.string.label_rate_us))) {
            String packageName = activity.getPackageName();
            ExtensionsKt.openPlayStoreListing(activity, packageName);
            return;
        }
        ExtensionsKt.sendFeedbackEmail(activity);
    }
}
