package ui.conversation.listeners;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.ConversationBinding;
import app.bitmap.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

/**
 * Handles the keyboard action on the bottom input. Search or Done submits the typed text for
 * translation.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ConversationActivity conversation;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ConversationActivity conversation = this.conversation;
        Intrinsics.checkNotNullParameter(conversation, "this$0");
        // 3 = IME_ACTION_SEARCH, 6 = IME_ACTION_DONE
        if (actionId == 3 || actionId == 6) {
            // Any other action ID is ignored and leaves all views unchanged.
            ConversationBinding conversationBinding = conversation.binding;
            if (conversationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = conversationBinding.tvWordBottom;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvWordBottom");
            // The previous bottom result is reset before the new text is submitted, so no stale
            // translation stays visible.
            conversation.resetWord(textView2);
            ConversationBinding conversationBinding2 = conversation.binding;
            if (conversationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = conversationBinding2.ivArrowBottom;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivArrowBottom");
           ExtensionsKt.hideView(imageView);
            ConversationBinding conversationBinding3 = conversation.binding;
            if (conversationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView2 = conversationBinding3.ivArrowTop;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivArrowTop");
           ExtensionsKt.hideView(imageView2);
            ConversationBinding conversationBinding4 = conversation.binding;
            if (conversationBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatEditText appCompatEditText = conversationBinding4.etInputBottom;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etInputBottom");
           ExtensionsKt.hideView(appCompatEditText);
            ConversationBinding conversationBinding5 = conversation.binding;
            if (conversationBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The text must be read before the input is cleared below. Reversing the order would
            // submit an empty string.
            String valueOf = String.valueOf(conversationBinding5.etInputBottom.getText());
            ConversationBinding conversationBinding6 = conversation.binding;
            if (conversationBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            conversationBinding6.etInputBottom.setText("");
            // The side is set to RIGHT before translate runs, so the translation is handled as
            // input from the right speaker.
            conversation.speakerSide = ConversationActivity.SpeakerSide.RIGHT;
            // Surrounding whitespace is trimmed first. For example, "  hi " is sent as "hi".
            conversation.translate(StringsKt.trim(valueOf).toString());
        }
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs.
        return false;
    }

    public EditorActionListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
