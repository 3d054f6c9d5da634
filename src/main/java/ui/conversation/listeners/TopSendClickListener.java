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

/**
 * Click handler for the top send button. It acts only on the LEFT side when a result exists.
 */
public final class TopSendClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        int constant = ConversationActivity.CONSTANT;
        // This listener needs textToSpeech to be set: if it is null, checkNotNull throws.
        Intrinsics.checkNotNullParameter(conversation, "this$0");
        TextToSpeech textToSpeech = conversation.textToSpeech;
        Boolean valueOf = textToSpeech == null ? null : Boolean.valueOf(textToSpeech.isSpeaking());
        Intrinsics.checkNotNull(valueOf);
        if (valueOf.booleanValue() && textToSpeech != null) {
            textToSpeech.stop();
        }
        ConversationBinding conversationBinding = conversation.binding;
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The top word is read before the side check, so it holds the text shown at the moment of
        // the click.
        String word = TextViewUtils.textOf(conversationBinding.tvWordTop);
        // For the RIGHT or NONE side, or when there is no result yet, the click ends here without
        // moving focus.
        if (conversation.speakerSide != ConversationActivity.SpeakerSide.LEFT || !conversation.hasResult) {
            return;
        }
        ConversationBinding conversationBinding2 = conversation.binding;
        if (conversationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The word is copied into the top input only when that input is blank or whitespace, which
        // keeps existing input.
        if (StringsKt.trim(String.valueOf(conversationBinding2.etInputTop.getText())).toString().length() == 0) {
            ConversationBinding conversationBinding3 = conversation.binding;
            if (conversationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view3 = conversationBinding3.layoutContainerTop;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.layoutContainerTop");
           ExtensionsKt.hideView(view3);
            ConversationBinding conversationBinding4 = conversation.binding;
            if (conversationBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = conversationBinding4.tvWordTop;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvWordTop");
           ExtensionsKt.hideView(textView);
            ConversationBinding conversationBinding5 = conversation.binding;
            if (conversationBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            conversationBinding5.etInputTop.setClickable(true);
            ConversationBinding conversationBinding6 = conversation.binding;
            if (conversationBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The input receives the word after the result views are hidden, and then both arrows
            // are hidden too.
            conversationBinding6.etInputTop.setText(word);
            ConversationBinding conversationBinding7 = conversation.binding;
            if (conversationBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = conversationBinding7.ivArrowBottom;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivArrowBottom");
           ExtensionsKt.hideView(imageView);
            ConversationBinding conversationBinding8 = conversation.binding;
            if (conversationBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView2 = conversationBinding8.ivArrowTop;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivArrowTop");
           ExtensionsKt.hideView(imageView2);
        }
        ConversationBinding conversationBinding9 = conversation.binding;
        if (conversationBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatEditText appCompatEditText = conversationBinding9.etInputTop;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etInputTop");
        // Focus moves to the top input whenever the LEFT side has a result, including when the
        // input already had text.
        conversation.focusInput(appCompatEditText);
    }

    public TopSendClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
