/*
 * Forwards every click on its view to the activity's onSpeechButtonClicked, with no state or
 * checks of its own.
 */
package ui.conversation.listeners;

import android.view.View;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class SpeechToggleClickListener implements View.OnClickListener {
    public final ConversationActivity activity;

    public SpeechToggleClickListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onSpeechButtonClicked();
    }
}
