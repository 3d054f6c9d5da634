/*
 * Action button of the rating dialog: it records that rating feedback is done, closes the dialog,
 * then opens either the Play Store listing or a feedback email, chosen by the button's current
 * label.
 */
package app.ui.main;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.bitmap.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class RateDialogButtonListener implements View.OnClickListener{
    public final Dialog dialog;
    public final AppCompatButton button;
    public final MainActivity mainActivity;
    public RateDialogButtonListener(
            MainActivity mainActivity,
            Dialog dialog,
            AppCompatButton button
    ) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
        this.button = button;
    }
    @Override
    public final void onClick(View v) {


        // Set before either branch, so the flag is stored whichever path runs.
        mainActivity.mainViewModel.setBooleanPref("rating_feedback_done", true);
        dialog.dismiss();
        // RatingChangeListener sets this label: ratings 0, 4 and 5 show label_rate_us and lead to
        // the store, while ratings 1 to 3 show action_feedback and lead to email. Trimming ignores
        // surrounding spaces.
        if (Intrinsics.areEqual(StringsKt.trim(button.getText().toString()).toString(), mainActivity.getString(R.string.label_rate_us))) {
            String packageName = mainActivity.getPackageName();
            ExtensionsKt.openPlayStoreListing(mainActivity, packageName);
        } else {
            ExtensionsKt.sendFeedbackEmail(mainActivity);
        }

    }
}
