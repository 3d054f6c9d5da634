package ui.conversation.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConversationBinding;
import app.bitmap.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

/**
 * Click handler that resets the conversation: clears the speaker side, stops speech, and resets
 * the top word and input.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        Intrinsics.checkNotNullParameter(conversation, "this$0");
        // The side is set to NONE first. The send listeners return early unless the side is LEFT
        // or RIGHT, so later send clicks do nothing until a side is chosen again.
        ConversationActivity.SpeakerSide speakerSide = ConversationActivity.SpeakerSide.NONE;
        conversation.speakerSide = speakerSide;
        // Unlike the send listeners, this one tolerates a null textToSpeech. It stops speech
        // unconditionally without checking isSpeaking.
        TextToSpeech textToSpeech = conversation.textToSpeech;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        ConversationBinding conversationBinding = conversation.binding;
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the top word view and top input are reset here. The bottom word and bottom input
        // keep their contents.
        TextView textView = conversationBinding.tvWordTop;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvWordTop");
        conversation.resetWord(textView);
        ConversationBinding conversationBinding2 = conversation.binding;
        if (conversationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatEditText appCompatEditText = conversationBinding2.etInputTop;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etInputTop");
        conversation.resetInput(appCompatEditText);
        ConversationBinding conversationBinding3 = conversation.binding;
        if (conversationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the bottom arrow is hidden, together with the top cross. The top arrow's visibility
        // is left unchanged.
        ImageView imageView = conversationBinding3.ivCrossTop;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCrossTop");
       ExtensionsKt.hideView(imageView);
        ConversationBinding conversationBinding4 = conversation.binding;
        if (conversationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView2 = conversationBinding4.ivArrowBottom;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivArrowBottom");
       ExtensionsKt.hideView(imageView2);
        ConversationBinding conversationBinding5 = conversation.binding;
        if (conversationBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both action areas are hidden, so copy, share and speak controls disappear until a new
        // result is shown.
        ConstraintLayout constraintLayout = conversationBinding5.layoutAreaActionsTop;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutAreaActionsTop");
       ExtensionsKt.hideView(constraintLayout);
        ConversationBinding conversationBinding6 = conversation.binding;
        if (conversationBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout2 = conversationBinding6.layoutAreaActionsBottom;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.layoutAreaActionsBottom");
       ExtensionsKt.hideView(constraintLayout2);
    }

    public ResetClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
