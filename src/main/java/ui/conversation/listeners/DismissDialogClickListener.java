/*
 * Click handler that closes the conversation screen's permission dialog. The dialog is read from
 * the activity at click time, so the handler acts on whichever dialog is current.
 */
package ui.conversation.listeners;

import android.app.Dialog;
import android.view.View;

import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        Dialog dialog = conversation.permissionDialog;
        // A null field means no dialog has been created, and the click does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public DismissDialogClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
