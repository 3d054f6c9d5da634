/*
 * Click handler that speaks the top word in the top language, first stopping any speech in
 * progress so the new request starts from silence.
 */
package ui.conversation.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import app.ui.binding.ConversationBinding;
import kotlin.jvm.internal.Intrinsics;
import com.base.text.util.TextViewUtils;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class SpeakTopClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        TextToSpeech textToSpeech = conversation.textToSpeech;
        // Without an engine there is nothing to stop, but speak is still called.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        ConversationBinding conversationBinding = conversation.binding;
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The text is read from the top word view at click time and passed with topLanguage to
        // speak on the activity.
        String word = TextViewUtils.textOf(conversationBinding.tvWordTop);
        conversation.speak(conversation.topLanguage, word);
    }

    public SpeakTopClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
