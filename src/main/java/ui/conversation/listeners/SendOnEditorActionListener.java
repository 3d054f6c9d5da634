/*
 * Sends the top input for translation when the keyboard's search or done action fires. It resets
 * the top word and hides both arrows and the top input field. It then takes the trimmed text,
 * empties the field, marks the left side as speaker and calls translate.
 */
package ui.conversation.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;
import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class SendOnEditorActionListener implements TextView.OnEditorActionListener {
    public final ConversationActivity activity;

    public SendOnEditorActionListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other action id skips all of this and falls through to return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            TextView tvWordTop = activity.getBinding().tvWordTop;
            activity.resetWord(tvWordTop);
            ImageView ivArrowBottom = activity.getBinding().ivArrowBottom;
            ExtensionsKt.hideView(ivArrowBottom);
            ImageView ivArrowTop = activity.getBinding().ivArrowTop;
            ExtensionsKt.hideView(ivArrowTop);
            AppCompatEditText etInputTop = activity.getBinding().etInputTop;
            ExtensionsKt.hideView(etInputTop);
            // Read before the next line clears the field; swapping the two would send an empty
            // string. Trimming turns "  hola " into "hola".
            String text = StringsKt.trim(String.valueOf(activity.getBinding().etInputTop.getText())).toString();
            activity.getBinding().etInputTop.setText("");
            // Set before translating, because TranslationResultHandler reads speakerSide to pick the
            // side that shows the result.
            activity.speakerSide = ConversationActivity.SpeakerSide.LEFT;
            activity.translate(text);
        }
        // Returns false even after handling, so the action is reported as not consumed and the
        // editor's default handling for that IME action still runs.
        return false;
    }
}
