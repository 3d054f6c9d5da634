/*
 * On click, trims the bottom word view's text and hands it to the activity's translateBottomText.
 * Leading and trailing whitespace never reaches that call.
 */
package ui.conversation.listeners;

import android.view.View;

import kotlin.text.StringsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class TranslateBottomClickListener implements View.OnClickListener {
    public final ConversationActivity activity;

    public TranslateBottomClickListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.translateBottomText(
                StringsKt.trim(activity.getBinding().tvWordBottom.getText().toString()).toString());
    }
}
