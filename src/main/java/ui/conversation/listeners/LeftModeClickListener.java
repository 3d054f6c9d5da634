package ui.conversation.listeners;

import android.view.View;

public final class LeftModeClickListener implements View.OnClickListener {
    public final ConversationActivity activity;

    public LeftModeClickListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        // Set before listening starts, because the result handler reads direction when the result
        // arrives.
        activity.direction = ConversationActivity.Direction.LEFT;
        activity.startListening();
    }
}
