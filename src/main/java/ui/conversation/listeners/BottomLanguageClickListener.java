/*
 * Opens the language picker for the bottom half. ConversationActivity.onActivityResult saves any
 * pick whose source is not "input_language" under the translated_lang_ keys, which belong to the
 * bottom half.
 */
package ui.conversation.listeners;

import android.view.View;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class BottomLanguageClickListener implements View.OnClickListener {
    public final ConversationActivity activity;

    public BottomLanguageClickListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the language picker with these two fixed strings. Changing them changes what the
        // picker receives.
        ExtensionsKt.openLanguageSelection(activity, "translation_language", "mic");
    }
}
