/*
 * Handles the top send button. It stops any speech in progress, then acts only when the left side
 * is the speaker and a result exists. In that state, an empty top field is switched into edit
 * mode: the top container, the top word and both arrows are hidden, and the field is made
 * clickable and filled with the top word. The top field is then focused. Any other state returns
 * without changing the views.
 */
package ui.conversation.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.ConversationBinding;
import app.bitmap.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.base.text.util.TextViewUtils;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class TopSendClickListener implements View.OnClickListener {
    public final ConversationActivity conversation;

    @Override
    public final void onClick(View view) {
        ConversationActivity conversation = this.conversation;
        TextToSpeech textToSpeech = conversation.textToSpeech;
        // checkNotNull throws when textToSpeech is null, so the engine must exist before a click.
        Boolean isSpeaking = textToSpeech == null ? null : Boolean.valueOf(textToSpeech.isSpeaking());
        Intrinsics.checkNotNull(isSpeaking);
        if (isSpeaking.booleanValue() && textToSpeech != null) {
            textToSpeech.stop();
        }
        ConversationBinding conversationBinding = conversation.binding;
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String word = TextViewUtils.textOf(conversationBinding.tvWordTop);
        // After ResetClickListener sets NONE, or before any result arrives, the click only stops
        // speech and returns.
        if (conversation.speakerSide != ConversationActivity.SpeakerSide.LEFT || !conversation.hasResult) {
            return;
        }
        // A blank field such as "  " counts as empty after trimming and gets prefilled; a field
        // that holds text keeps it and is only refocused.
        if (StringsKt.trim(String.valueOf(conversationBinding.etInputTop.getText())).toString().length() == 0) {
            View layoutContainerTop = conversationBinding.layoutContainerTop;
            Intrinsics.checkNotNullExpressionValue(layoutContainerTop, "binding.layoutContainerTop");
            ExtensionsKt.hideView(layoutContainerTop);
            TextView tvWordTop = conversationBinding.tvWordTop;
            Intrinsics.checkNotNullExpressionValue(tvWordTop, "binding.tvWordTop");
            ExtensionsKt.hideView(tvWordTop);
            conversationBinding.etInputTop.setClickable(true);
            // The top word becomes the field's text, so a top word of "bonjour" appears in the
            // field as "bonjour".
            conversationBinding.etInputTop.setText(word);
            ImageView ivArrowBottom = conversationBinding.ivArrowBottom;
            Intrinsics.checkNotNullExpressionValue(ivArrowBottom, "binding.ivArrowBottom");
            ExtensionsKt.hideView(ivArrowBottom);
            ImageView ivArrowTop = conversationBinding.ivArrowTop;
            Intrinsics.checkNotNullExpressionValue(ivArrowTop, "binding.ivArrowTop");
            ExtensionsKt.hideView(ivArrowTop);
        }
        // Reached whether the field was empty or not, so focus is always given once the side and
        // result checks pass.
        AppCompatEditText etInputTop = conversationBinding.etInputTop;
        Intrinsics.checkNotNullExpressionValue(etInputTop, "binding.etInputTop");
        conversation.focusInput(etInputTop);
    }

    public TopSendClickListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
