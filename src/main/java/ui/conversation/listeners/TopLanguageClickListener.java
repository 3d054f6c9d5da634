/*
 * Opens the language picker for the top half. ConversationActivity.onActivityResult saves a pick
 * under the input_lang_ keys, the top half's, only when its source extra equals "input_language".
 */
package ui.conversation.listeners;

import android.view.View;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

/**
 * Click handler for the top language label. It opens the language selection screen with the keys
 * "input_language" and "mic".
 */
public final class TopLanguageClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
       // Both string keys are passed unchanged to openLanguageSelection, so the receiving screen
       // must expect exactly these values.
       ExtensionsKt.openLanguageSelection(conversation, "input_language", "mic");
    }

    public TopLanguageClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
