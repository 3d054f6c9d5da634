/*
 * Keeps the top clear icon and the top action area in step with the top input. They are shown
 * while the text holds any non-whitespace character and hidden otherwise. Only onTextChanged acts;
 * the other two callbacks are empty.
 */
package ui.conversation.listeners;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.text.StringsKt;
import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class TopInputWatcher implements TextWatcher {
    public final ConversationActivity activity;

    public TopInputWatcher(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Whitespace-only text trims to length 0 and counts as empty: "  " hides both views, while
        // "x " shows them.
        if (StringsKt.trim(text.toString()).toString().length() > 0) {
            ImageView ivCrossTop = this.activity.getBinding().ivCrossTop;
            ExtensionsKt.showView(ivCrossTop);
            ConstraintLayout layoutAreaActionsTop = this.activity.getBinding().layoutAreaActionsTop;
            ExtensionsKt.showView(layoutAreaActionsTop);
            // Returning here skips the hide calls, so one change never both shows and hides the
            // views.
            return;
        }
        ImageView ivCrossTop = this.activity.getBinding().ivCrossTop;
        ExtensionsKt.hideView(ivCrossTop);
        ConstraintLayout layoutAreaActionsTop = this.activity.getBinding().layoutAreaActionsTop;
        ExtensionsKt.hideView(layoutAreaActionsTop);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int before, int count) {
    }
}
