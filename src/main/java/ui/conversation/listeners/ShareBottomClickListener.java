/*
 * On click, passes the text of tvWordTop, trimmed of surrounding whitespace, to the shareText
 * helper together with the activity.
 */
package ui.conversation.listeners;

import android.view.View;

import kotlin.text.StringsKt;
import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class ShareBottomClickListener implements View.OnClickListener {
    public final ConversationActivity activity;

    public ShareBottomClickListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        // Trimming means a view holding " hi " shares "hi".
        ExtensionsKt.shareText(activity,
                StringsKt.trim(activity.getBinding().tvWordTop.getText().toString()).toString());
    }
}
