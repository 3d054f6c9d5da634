/*
 * Submits the bottom text field when the keyboard's search or done action fires. It clears the
 * bottom word and both arrows, hides the bottom field and empties it, marks the right side as
 * speaker, and sends the trimmed text to translate on the activity. Any other action id is
 * ignored.
 */
package ui.conversation.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.ConversationBinding;
import app.bitmap.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ConversationActivity conversation;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ConversationActivity conversation = this.conversation;
        // Only these two action ids submit; others, such as IME_ACTION_NEXT, fall through to
        // return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            ConversationBinding conversationBinding = conversation.binding;
            if (conversationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvWordBottom = conversationBinding.tvWordBottom;
            Intrinsics.checkNotNullExpressionValue(tvWordBottom, "binding.tvWordBottom");
            conversation.resetWord(tvWordBottom);
            ImageView ivArrowBottom = conversationBinding.ivArrowBottom;
            Intrinsics.checkNotNullExpressionValue(ivArrowBottom, "binding.ivArrowBottom");
            ExtensionsKt.hideView(ivArrowBottom);
            ImageView ivArrowTop = conversationBinding.ivArrowTop;
            Intrinsics.checkNotNullExpressionValue(ivArrowTop, "binding.ivArrowTop");
            ExtensionsKt.hideView(ivArrowTop);
            AppCompatEditText etInputBottom = conversationBinding.etInputBottom;
            Intrinsics.checkNotNullExpressionValue(etInputBottom, "binding.etInputBottom");
            ExtensionsKt.hideView(etInputBottom);
            // The text is read before the next line clears the field; reversing the order would
            // send an empty string.
            String text = String.valueOf(conversationBinding.etInputBottom.getText());
            conversationBinding.etInputBottom.setText("");
            // speakerSide is set before translate is called, so the side is already recorded when
            // translation starts.
            conversation.speakerSide = ConversationActivity.SpeakerSide.RIGHT;
            // The text is trimmed, so " good morning " is sent as "good morning".
            conversation.translate(StringsKt.trim(text).toString());
        }
        // Returning false reports the action as not handled, so the editor's default handling for
        // it still runs.
        return false;
    }

    public EditorActionListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
