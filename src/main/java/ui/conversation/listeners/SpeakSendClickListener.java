/*
 * Handles the bottom speak/send button, whose action depends on speakerSide and hasResult. After
 * stopping any speech in progress, it reads the bottom word. With the left side as speaker and a
 * result present, it speaks that word in the bottom language. With the right side and a result, it
 * opens the bottom field for editing. In every other state it does nothing. The text-to-speech
 * engine must exist before a click.
 */
package ui.conversation.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.ConversationBinding;
import app.bitmap.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.base.text.util.TextViewUtils;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class SpeakSendClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        TextToSpeech textToSpeech = conversation.textToSpeech;
        // checkNotNull throws NullPointerException when textToSpeech is null, so the engine has to
        // be created before the first click.
        Boolean isSpeaking = textToSpeech == null ? null : Boolean.valueOf(textToSpeech.isSpeaking());
        Intrinsics.checkNotNull(isSpeaking);
        if (isSpeaking.booleanValue() && textToSpeech != null) {
            textToSpeech.stop();
        }
        ConversationBinding conversationBinding = conversation.binding;
        // binding must be initialised before any click arrives. The check below throws if it is
        // still null.
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String word = TextViewUtils.textOf(conversationBinding.tvWordBottom);
        ConversationActivity.SpeakerSide speakerSide = conversation.speakerSide;
        // RIGHT with a result goes on to editing below, and LEFT with a result speaks the word.
        // NONE, or either side without a result, returns without changing anything.
        if (speakerSide != ConversationActivity.SpeakerSide.RIGHT || !conversation.hasResult) {
            if (speakerSide != ConversationActivity.SpeakerSide.LEFT || !conversation.hasResult) {
                return;
            }
            conversation.speak(conversation.bottomLanguage, word);
            return;
        }
        // Only a field that is empty after trimming is switched into edit mode and prefilled; a
        // field that already holds text keeps it.
        if (StringsKt.trim(String.valueOf(conversationBinding.etInputBottom.getText())).toString().length() == 0) {
            View layoutContainerBottom = conversationBinding.layoutContainerBottom;
            Intrinsics.checkNotNullExpressionValue(layoutContainerBottom, "binding.layoutContainerBottom");
            ExtensionsKt.hideView(layoutContainerBottom);
            ImageView ivArrowBottom = conversationBinding.ivArrowBottom;
            Intrinsics.checkNotNullExpressionValue(ivArrowBottom, "binding.ivArrowBottom");
            ExtensionsKt.hideView(ivArrowBottom);
            ImageView ivArrowTop = conversationBinding.ivArrowTop;
            Intrinsics.checkNotNullExpressionValue(ivArrowTop, "binding.ivArrowTop");
            ExtensionsKt.hideView(ivArrowTop);
            TextView tvWordBottom = conversationBinding.tvWordBottom;
            Intrinsics.checkNotNullExpressionValue(tvWordBottom, "binding.tvWordBottom");
            ExtensionsKt.hideView(tvWordBottom);
            AppCompatEditText etInputBottom = conversationBinding.etInputBottom;
            // The current bottom word becomes the field's text, so a bottom word of "hello"
            // appears in the field as "hello".
            etInputBottom.setText(word);
            conversationBinding.etInputBottom.setClickable(false);
        }
        AppCompatEditText etInputBottom = conversationBinding.etInputBottom;
        Intrinsics.checkNotNullExpressionValue(etInputBottom, "binding.etInputBottom");
        // focusInput is called whether or not the field was just filled, so clicking again on a
        // field that holds text only refocuses it.
        conversation.focusInput(etInputBottom);
    }

    public SpeakSendClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
