/*
 * Reads the word currently shown on the bottom half at click time, trims it and hands it to the
 * shared full-screen helper.
 */
package ui.conversation.listeners;

import android.view.View;

import app.ui.binding.ConversationBinding;
import app.bitmap.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

/**
 * Click handler that opens the trimmed bottom word in the full-screen text view.
 */
public final class FullScreenBottomClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        ConversationBinding conversationBinding = conversation.binding;
        // binding is assigned in onCreate; a click before that would raise Kotlin's
        // uninitialised-property exception here instead of a NullPointerException.
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Never reached, because the call above always throws; the throw only ends the branch
            // for Java's flow analysis.
            throw null;
        }
        // Trimming happens first, so text made only of whitespace is opened as an empty string.
        ExtensionsKt.openFullScreenText(conversation, StringsKt.trim(conversationBinding.tvWordBottom.getText().toString()).toString());
    }

    public FullScreenBottomClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
