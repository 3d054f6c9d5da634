/*
 * Passes a click on to ConversationActivity.copyWord, taking the text from the bottom word view in
 * the activity's binding; the binding must be set before the first click.
 */
package ui.conversation.listeners;

import android.view.View;

import app.ui.binding.ConversationBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

/**
 * Click handler that puts the bottom word, trimmed of surrounding whitespace, on the clipboard and
 * shows the "copied" toast.
 */
public final class CopyBottomClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        ConversationBinding conversationBinding = conversation.binding;
        // A null binding means the views are not bound yet; the call throws
        // UninitializedPropertyAccessException, so nothing is copied.
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Kotlin trim strips leading and trailing whitespace only, so "  hola \n" becomes "hola"
        // and an all-blank word is passed as an empty string.
        conversation.copyWord(StringsKt.trim(conversationBinding.tvWordBottom.getText().toString()).toString());
    }

    public CopyBottomClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
