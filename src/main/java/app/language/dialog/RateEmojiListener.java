/*
 * Updates the rating dialog's emoji, titles, tip and action button whenever the star rating
 * changes. Each whole value from 0 to 5 picks a fixed set of shown views, texts and drawable. The
 * button label and enabled state go through the owning SettingsFragment's setButtonEnabled. Zero
 * restores the first prompt and disables the button. 1 to 3 show feedback wording with the
 * action_feedback label; 4 and 5 show thanks wording with label_rate_us.
 */
package app.language.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.R;

public final class RateEmojiListener implements com.willy.ratingbar.BaseRatingBar.OnRatingChangeListener {
    /**
     * Supplies strings through getString, so the fragment must still be attached when the rating
     * changes; a detached fragment makes getString throw.
     */
    public final SettingsFragment owner;
    public final ImageView rateEmoji;
    public final AppCompatTextView ratingTitle;
    public final AppCompatTextView rateResultTitle;
    public final AppCompatTextView rateResultTip;
    public final AppCompatButton libRateButton;

    public RateEmojiListener(SettingsFragment owner, ImageView rateEmoji, AppCompatTextView ratingTitle, AppCompatTextView rateResultTitle, AppCompatTextView rateResultTip, AppCompatButton libRateButton) {
        this.owner = owner;
        this.rateEmoji = rateEmoji;
        this.ratingTitle = ratingTitle;
        this.rateResultTitle = rateResultTitle;
        this.rateResultTip = rateResultTip;
        this.libRateButton = libRateButton;
    }

    /**
     * Compares rating with exact float equality, so a fractional value such as 2.5 matches no
     * branch and leaves every view as it was. The fromUser flag is ignored, so a rating set in
     * code updates the views just as a tap does.
     */
    @Override
    public final void onRatingChange(com.willy.ratingbar.BaseRatingBar ratingBar, float rating, boolean fromUser) {
        SettingsFragment fragment = this.owner;
        ImageView rateEmoji = this.rateEmoji;
        TextView ratingTitle = this.ratingTitle;
        TextView rateResultTitle = this.rateResultTitle;
        TextView rateResultTip = this.rateResultTip;
        AppCompatButton libRateButton = this.libRateButton;

        // The tip text is reset even though the tip is hidden. The view then already holds the
        // feedback wording before a later low rating shows it.
        if (rating == 0.0f) {
            ExtensionsKt.showView(ratingTitle);
            ExtensionsKt.hideView(rateResultTitle);
            rateEmoji.setImageResource(R.drawable.smiley_smile);
            ExtensionsKt.hideView(rateResultTip);
            rateResultTip.setText(fragment.getString(R.string.lib_rate_leave_feedback));
            String label = fragment.getString(R.string.label_rate_us);
            fragment.setButtonEnabled(libRateButton, false, label);
        } else if (rating == 1.0f) {
            ExtensionsKt.hideView(ratingTitle);
            ExtensionsKt.showView(rateResultTitle);
            rateResultTitle.setText(fragment.getString(R.string.lib_rate_oh_no));
            ExtensionsKt.showView(rateResultTip);
            rateResultTip.setText(fragment.getString(R.string.lib_rate_leave_feedback));
            rateEmoji.setImageResource(R.drawable.smiley_cry);
            String label = fragment.getString(R.string.action_feedback);
            fragment.setButtonEnabled(libRateButton, true, label);
        } else if (rating == 2.0f) {
            ExtensionsKt.hideView(ratingTitle);
            ExtensionsKt.showView(rateResultTitle);
            rateResultTitle.setText(fragment.getString(R.string.lib_rate_oh_no));
            ExtensionsKt.showView(rateResultTip);
            rateResultTip.setText(fragment.getString(R.string.lib_rate_leave_feedback));
            rateEmoji.setImageResource(R.drawable.smiley_cry);
            String label = fragment.getString(R.string.action_feedback);
            fragment.setButtonEnabled(libRateButton, true, label);
        } else if (rating == 3.0f) {
            ExtensionsKt.hideView(ratingTitle);
            ExtensionsKt.showView(rateResultTitle);
            rateResultTitle.setText(fragment.getString(R.string.lib_rate_oh_no));
            ExtensionsKt.showView(rateResultTip);
            rateResultTip.setText(fragment.getString(R.string.lib_rate_leave_feedback));
            rateEmoji.setImageResource(R.drawable.smiley_sad);
            String label = fragment.getString(R.string.action_feedback);
            fragment.setButtonEnabled(libRateButton, true, label);
        } else if (rating == 4.0f) {
            ExtensionsKt.hideView(ratingTitle);
            ExtensionsKt.showView(rateResultTitle);
            rateResultTitle.setText(fragment.getString(R.string.lib_rate_like_you));
            ExtensionsKt.showView(rateResultTip);
            rateResultTip.setText(fragment.getString(R.string.lib_rate_thanks_feedback));
            rateEmoji.setImageResource(R.drawable.smiley_happy);
            String label = fragment.getString(R.string.label_rate_us);
            fragment.setButtonEnabled(libRateButton, true, label);
        } else if (rating == 5.0f) {
            ExtensionsKt.hideView(ratingTitle);
            ExtensionsKt.showView(rateResultTitle);
            rateResultTitle.setText(fragment.getString(R.string.lib_rate_like_you));
            ExtensionsKt.showView(rateResultTip);
            rateResultTip.setText(fragment.getString(R.string.lib_rate_thanks_feedback));
            rateEmoji.setImageResource(R.drawable.smiley_excited);
            String label = fragment.getString(R.string.label_rate_us);
            fragment.setButtonEnabled(libRateButton, true, label);
        }
    }

}
