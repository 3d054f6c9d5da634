/*
 * Turns a click into a back press: the click is forwarded to the conversation screen's
 * OnBackPressedDispatcher, so registered back callbacks run just as they do for the system back
 * gesture.
 */
package ui.conversation.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ComponentActivity conversation = this.conversation;
        conversation.getOnBackPressedDispatcher().onBackPressed();
    }

    public BackPressClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
