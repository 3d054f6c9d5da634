/*
 * Click handler that chooses the right side as speaker and then starts voice input on the
 * conversation screen.
 */
package ui.conversation.listeners;

import android.view.View;

import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class RightModeClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        // The side is recorded before startVoiceInput, so it is already in place when input
        // begins.
        conversation.speakerSide = ConversationActivity.SpeakerSide.RIGHT;
        conversation.startVoiceInput();
    }

    public RightModeClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
