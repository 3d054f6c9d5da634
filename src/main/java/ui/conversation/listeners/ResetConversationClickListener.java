/*
 * On click, clears the bottom side of the conversation. It sets the speaker side to NONE, stops
 * any speech in progress and resets the bottom word and bottom input. It also hides the bottom
 * clear icon, the top arrow and both action areas.
 */
package ui.conversation.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class ResetConversationClickListener implements View.OnClickListener {
    public final ConversationActivity activity;

    public ResetConversationClickListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        // With NONE set, a translation that arrives later takes TranslationResultHandler's
        // non-LEFT branch, which writes into tvWordTop.
        activity.speakerSide = ConversationActivity.SpeakerSide.NONE;
        TextToSpeech textToSpeech = activity.textToSpeech;
        // Guarded because the activity's textToSpeech field can be null; in that case there is
        // nothing to stop and the reset continues.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        TextView tvWordBottom = activity.getBinding().tvWordBottom;
        activity.resetWord(tvWordBottom);
        AppCompatEditText etInputBottom = activity.getBinding().etInputBottom;
        activity.resetInput(etInputBottom);
        ImageView ivCrossBottom = activity.getBinding().ivCrossBottom;
        ExtensionsKt.hideView(ivCrossBottom);
        ImageView ivArrowTop = activity.getBinding().ivArrowTop;
        ExtensionsKt.hideView(ivArrowTop);
        ConstraintLayout layoutAreaActionsTop = activity.getBinding().layoutAreaActionsTop;
        ExtensionsKt.hideView(layoutAreaActionsTop);
        ConstraintLayout layoutAreaActionsBottom = activity.getBinding().layoutAreaActionsBottom;
        ExtensionsKt.hideView(layoutAreaActionsBottom);
    }
}
