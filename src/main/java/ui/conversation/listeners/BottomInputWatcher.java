/*
 * Keeps the bottom clear icon and the bottom action area in step with the bottom input. They are
 * shown while the text holds any non-whitespace character and hidden otherwise. Only onTextChanged
 * does any work; the other two TextWatcher callbacks are empty.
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

public final class BottomInputWatcher implements TextWatcher {
    /**
     * Activity whose binding supplies the views that get toggled.
     */
    public final ConversationActivity activity;

    public BottomInputWatcher(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Trimming first means whitespace alone counts as empty: "   " trims to length 0 and hides
        // both views, while " a " trims to length 1 and shows them.
        if (StringsKt.trim(text.toString()).toString().length() > 0) {
            ImageView ivCrossBottom = this.activity.getBinding().ivCrossBottom;
            ExtensionsKt.showView(ivCrossBottom);
            ConstraintLayout layoutAreaActionsBottom = this.activity.getBinding().layoutAreaActionsBottom;
            ExtensionsKt.showView(layoutAreaActionsBottom);
            // Returning here skips the hide calls below, so each change either shows both views or
            // hides both.
            return;
        }
        ImageView ivCrossBottom = this.activity.getBinding().ivCrossBottom;
        ExtensionsKt.hideView(ivCrossBottom);
        ConstraintLayout layoutAreaActionsBottom = this.activity.getBinding().layoutAreaActionsBottom;
        ExtensionsKt.hideView(layoutAreaActionsBottom);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int before, int count) {
    }
}
