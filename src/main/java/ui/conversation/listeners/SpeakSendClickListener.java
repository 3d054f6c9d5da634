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
 * Click handler for the bottom send/speak button. Its effect depends on the current speaker side
 * and on whether a result exists.
 */
public final class SpeakSendClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        int constant = ConversationActivity.CONSTANT;
        Intrinsics.checkNotNullParameter(conversation, "this$0");
        TextToSpeech textToSpeech = conversation.textToSpeech;
        // This listener needs textToSpeech to be set: if it is null, checkNotNull throws before
        // any other step runs.
        Boolean valueOf = textToSpeech == null ? null : Boolean.valueOf(textToSpeech.isSpeaking());
        Intrinsics.checkNotNull(valueOf);
        if (valueOf.booleanValue() && textToSpeech != null) {
            textToSpeech.stop();
        }
        ConversationBinding conversationBinding = conversation.binding;
        // binding must be initialised before any click arrives. Every read below throws if it is
        // still null.
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The bottom word is read once, before branching. Both the speak path and the
        // copy-into-input path use this same text.
        String word = TextViewUtils.textOf(conversationBinding.tvWordBottom);
        ConversationActivity.SpeakerSide speakerSide = conversation.speakerSide;
        // With no result, or a side other than LEFT or RIGHT (such as NONE after a reset), the
        // click does nothing.
        if (speakerSide != ConversationActivity.SpeakerSide.RIGHT || !conversation.hasResult) {
            if (speakerSide != ConversationActivity.SpeakerSide.LEFT || !conversation.hasResult) {
                return;
            }
            // On the LEFT side the bottom word is spoken in the bottom language, and the input is
            // not touched.
            conversation.speak(conversation.bottomLanguage, word);
            return;
        }
        ConversationBinding conversationBinding2 = conversation.binding;
        if (conversationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // On the RIGHT side the word is copied into the input only when the input is blank, so
        // text the user has already typed is never overwritten.
        if (StringsKt.trim(String.valueOf(conversationBinding2.etInputBottom.getText())).toString().length() == 0) {
            ConversationBinding conversationBinding3 = conversation.binding;
            if (conversationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view3 = conversationBinding3.layoutContainerBottom;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.layoutContainerBottom");
           ExtensionsKt.hideView(view3);
            ConversationBinding conversationBinding4 = conversation.binding;
            if (conversationBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = conversationBinding4.ivArrowBottom;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivArrowBottom");
           ExtensionsKt.hideView(imageView);
            ConversationBinding conversationBinding5 = conversation.binding;
            if (conversationBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView2 = conversationBinding5.ivArrowTop;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivArrowTop");
           ExtensionsKt.hideView(imageView2);
            ConversationBinding conversationBinding6 = conversation.binding;
            if (conversationBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = conversationBinding6.tvWordBottom;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvWordBottom");
           ExtensionsKt.hideView(textView);
            ConversationBinding conversationBinding7 = conversation.binding;
            if (conversationBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatEditText appCompatEditText = conversationBinding7.etInputBottom;
            // The input is filled only after the container, arrows and word view are hidden, so it
            // replaces the result display.
            appCompatEditText.setText(word);
            ConversationBinding conversationBinding8 = conversation.binding;
            if (conversationBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The bottom input is set non-clickable here, unlike the top listener, which sets its
            // input clickable.
            conversationBinding8.etInputBottom.setClickable(false);
        }
        ConversationBinding conversationBinding9 = conversation.binding;
        if (conversationBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatEditText appCompatEditText2 = conversationBinding9.etInputBottom;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.etInputBottom");
        // Focus moves to the bottom input on the RIGHT path whether or not text was copied into
        // it.
        conversation.focusInput(appCompatEditText2);
    }

    public SpeakSendClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
