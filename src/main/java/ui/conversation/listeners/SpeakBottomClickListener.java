/*
 * On click, stops any speech in progress and speaks the bottom word's text in the activity's
 * bottom language.
 */
package ui.conversation.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.base.text.util.TextViewUtils;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class SpeakBottomClickListener implements View.OnClickListener {
    public final ConversationActivity activity;

    public SpeakBottomClickListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        TextToSpeech textToSpeech = activity.textToSpeech;
        // Stopped first so earlier speech does not continue; with a null engine the stop is
        // skipped and speak is still called.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        String text = TextViewUtils.textOf(activity.getBinding().tvWordBottom);
        activity.speak(activity.bottomLanguage, text);
    }
}
