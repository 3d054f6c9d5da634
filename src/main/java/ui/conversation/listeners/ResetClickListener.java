/*
 * Returns the conversation to having no speaker. It sets speakerSide to NONE and stops any speech
 * in progress. It then resets the top word and top input through the activity's resetWord and
 * resetInput. Finally it hides the top cross, the bottom arrow and both action areas. The binding
 * must be set before a click; otherwise the handler throws after the side and speech have already
 * changed but before any view is touched.
 */
package ui.conversation.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConversationBinding;
import app.bitmap.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class ResetClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        // The side is cleared first, so the top send and bottom speak/send listeners do nothing
        // until a side is chosen again, because both check speakerSide.
        conversation.speakerSide = ConversationActivity.SpeakerSide.NONE;
        TextToSpeech textToSpeech = conversation.textToSpeech;
        // A missing engine is skipped.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        ConversationBinding conversationBinding = conversation.binding;
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each checkNotNullExpressionValue throws if that binding field is null, before the view
        // is passed on to be reset or hidden.
        TextView tvWordTop = conversationBinding.tvWordTop;
        Intrinsics.checkNotNullExpressionValue(tvWordTop, "binding.tvWordTop");
        conversation.resetWord(tvWordTop);
        AppCompatEditText etInputTop = conversationBinding.etInputTop;
        Intrinsics.checkNotNullExpressionValue(etInputTop, "binding.etInputTop");
        conversation.resetInput(etInputTop);
        ImageView ivCrossTop = conversationBinding.ivCrossTop;
        Intrinsics.checkNotNullExpressionValue(ivCrossTop, "binding.ivCrossTop");
        ExtensionsKt.hideView(ivCrossTop);
        ImageView ivArrowBottom = conversationBinding.ivArrowBottom;
        Intrinsics.checkNotNullExpressionValue(ivArrowBottom, "binding.ivArrowBottom");
        ExtensionsKt.hideView(ivArrowBottom);
        ConstraintLayout layoutAreaActionsTop = conversationBinding.layoutAreaActionsTop;
        Intrinsics.checkNotNullExpressionValue(layoutAreaActionsTop, "binding.layoutAreaActionsTop");
        ExtensionsKt.hideView(layoutAreaActionsTop);
        ConstraintLayout layoutAreaActionsBottom = conversationBinding.layoutAreaActionsBottom;
        Intrinsics.checkNotNullExpressionValue(layoutAreaActionsBottom, "binding.layoutAreaActionsBottom");
        ExtensionsKt.hideView(layoutAreaActionsBottom);
    }

    public ResetClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
