package ui.conversation.listeners;

import android.view.View;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class LeftModeClickListener implements View.OnClickListener {
    public final ConversationActivity activity;

    public LeftModeClickListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        // Set before listening starts, because the result handler reads speakerSide when the result
        // arrives.
        activity.speakerSide = ConversationActivity.SpeakerSide.LEFT;
        activity.startVoiceInput();
    }
}
