/*
 * Detects a tap on a view without consuming the touch and uses it to toggle speech of the bottom
 * word. Touch-down coordinates are stored on the activity in downX and downY and compared on
 * touch-up. A tap stops text-to-speech if it is talking, and otherwise speaks the bottom word in
 * the bottom language.
 */
package ui.conversation.listeners;

import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;

import app.ui.binding.ConversationBinding;
import kotlin.jvm.internal.Intrinsics;
import com.base.text.util.TextViewUtils;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class ConversationTouchListener implements View.OnTouchListener {
    public final ConversationActivity conversation;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ConversationActivity conversation = this.conversation;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Down records the start point. A later up counts as a tap only if it lands on the same
        // whole-pixel coordinates: down at (120, 40) and up at (120, 41) does nothing.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            conversation.downX = x;
            conversation.downY = y;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && (x == conversation.downX && y == conversation.downY)) {
            TextToSpeech textToSpeech = conversation.textToSpeech;
            // Without a text-to-speech engine the tap is ignored.
            if (textToSpeech != null) {
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                } else {
                    ConversationBinding conversationBinding = conversation.binding;
                    if (conversationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String word = TextViewUtils.textOf(conversationBinding.tvWordBottom);
                    conversation.speak(conversation.bottomLanguage, word);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }

    public ConversationTouchListener(ConversationActivity conversation) {
        this.conversation = conversation;
    }
}
