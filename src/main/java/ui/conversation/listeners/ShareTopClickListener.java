/*
 * Click handler that shares the top word. It reads the text of the top word view from the
 * activity's binding, trims surrounding whitespace and hands the result to shareWord.
 */
package ui.conversation.listeners;

import android.view.View;

import app.ui.binding.ConversationBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class ShareTopClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        ConversationBinding conversationBinding = conversation.binding;
        // Throws if the binding is still unset, so shareWord is not called.
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The word is trimmed, so " bonjour " is shared as "bonjour".
        conversation.shareWord(StringsKt.trim(conversationBinding.tvWordTop.getText().toString()).toString());
    }

    public ShareTopClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
