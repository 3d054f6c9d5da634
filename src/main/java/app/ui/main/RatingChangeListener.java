/*
 * Updates the rating dialog as the star rating changes. Each whole rating from 0 to 5 decides
 * which title is visible, the result and tip texts, the emoji, and the action button's label and
 * state flag through setButtonState. The label chosen here is what RateDialogButtonListener
 * compares to choose between the store and email. Ratings 1 to 3 lead toward feedback, and ratings
 * 4 and 5 toward rating the app.
 */
package app.ui.main;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.main.MainActivity;

public final class RatingChangeListener implements com.willy.ratingbar.BaseRatingBar.OnRatingChangeListener {
    public final MainActivity mainActivity;
    public final ImageView rateEmoji;
    public final AppCompatTextView ratingTitle;
    public final AppCompatTextView rateResultTitle;
    public final AppCompatTextView rateResultTip;
    public final AppCompatButton libRateButton;
    public RatingChangeListener(
            MainActivity mainActivity,
            ImageView rateEmoji,
            AppCompatTextView ratingTitle,
            AppCompatTextView rateResultTitle,
            AppCompatTextView rateResultTip,
            AppCompatButton libRateButton
    ) {
        this.mainActivity = mainActivity;
        this.rateEmoji = rateEmoji;
        this.ratingTitle = ratingTitle;
        this.rateResultTitle = rateResultTitle;
        this.rateResultTip = rateResultTip;
        this.libRateButton = libRateButton;

    }
    @Override
    public final void onRatingChange(com.willy.ratingbar.BaseRatingBar ratingBar, float rating, boolean fromUser) {


        // Exact float comparisons: a value that is not a whole number from 0 to 5 matches no
        // branch and leaves the dialog as it was. Rating 0 restores the initial look: the prompt
        // title is shown, the result title and tip are hidden, and the tip text is reset.
        if (rating == 0.0f) {
            ExtensionsKt.showView(ratingTitle);
            ExtensionsKt.hideView(rateResultTitle);
            rateEmoji.setImageResource(R.drawable.smiley_smile);
            ExtensionsKt.hideView(rateResultTip);
            rateResultTip.setText(mainActivity.getString(R.string.lib_rate_leave_feedback));
            String label = mainActivity.getString(R.string.label_rate_us);
            // The only branch that passes false as the button's state flag; every nonzero rating
            // passes true.
            mainActivity.setButtonState(libRateButton, false, label);
        } else if (rating == 1.0f) {
            ExtensionsKt.hideView(ratingTitle);
            ExtensionsKt.showView(rateResultTitle);
            rateResultTitle.setText(mainActivity.getString(R.string.lib_rate_oh_no));
            ExtensionsKt.showView(rateResultTip);
            rateResultTip.setText(mainActivity.getString(R.string.lib_rate_leave_feedback));
            rateEmoji.setImageResource(R.drawable.smiley_cry);
            String label = mainActivity.getString(R.string.action_feedback);
            mainActivity.setButtonState(libRateButton, true, label);
        } else if (rating == 2.0f) {
            ExtensionsKt.hideView(ratingTitle);
            ExtensionsKt.showView(rateResultTitle);
            rateResultTitle.setText(mainActivity.getString(R.string.lib_rate_oh_no));
            ExtensionsKt.showView(rateResultTip);
            rateResultTip.setText(mainActivity.getString(R.string.lib_rate_leave_feedback));
            rateEmoji.setImageResource(R.drawable.smiley_cry);
            String label = mainActivity.getString(R.string.action_feedback);
            mainActivity.setButtonState(libRateButton, true, label);
        } else if (rating == 3.0f) {
            ExtensionsKt.hideView(ratingTitle);
            ExtensionsKt.showView(rateResultTitle);
            rateResultTitle.setText(mainActivity.getString(R.string.lib_rate_oh_no));
            ExtensionsKt.showView(rateResultTip);
            rateResultTip.setText(mainActivity.getString(R.string.lib_rate_leave_feedback));
            rateEmoji.setImageResource(R.drawable.smiley_sad);
            String label = mainActivity.getString(R.string.action_feedback);
            mainActivity.setButtonState(libRateButton, true, label);
        } else if (rating == 4.0f) {
            ExtensionsKt.hideView(ratingTitle);
            ExtensionsKt.showView(rateResultTitle);
            rateResultTitle.setText(mainActivity.getString(R.string.lib_rate_like_you));
            ExtensionsKt.showView(rateResultTip);
            rateResultTip.setText(mainActivity.getString(R.string.lib_rate_thanks_feedback));
            rateEmoji.setImageResource(R.drawable.smiley_happy);
            String label = mainActivity.getString(R.string.label_rate_us);
            mainActivity.setButtonState(libRateButton, true, label);
        } else if (rating == 5.0f) {
            ExtensionsKt.hideView(ratingTitle);
            ExtensionsKt.showView(rateResultTitle);
            rateResultTitle.setText(mainActivity.getString(R.string.lib_rate_like_you));
            ExtensionsKt.showView(rateResultTip);
            rateResultTip.setText(mainActivity.getString(R.string.lib_rate_thanks_feedback));
            rateEmoji.setImageResource(R.drawable.smiley_excited);
            String label = mainActivity.getString(R.string.label_rate_us);
            mainActivity.setButtonState(libRateButton, true, label);
        }

    }
}
