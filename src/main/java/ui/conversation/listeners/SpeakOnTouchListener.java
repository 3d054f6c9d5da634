/*
 * Turns touches on the top word into a speak toggle. A press stores its position on the activity.
 * A release at the same pixel stops current speech, or else speaks the top text in the top
 * language.
 */
package ui.conversation.listeners;

import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;

import com.base.text.util.TextViewUtils;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class SpeakOnTouchListener implements View.OnTouchListener {
    public final ConversationActivity activity;

    public SpeakOnTouchListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Casting truncates, so a press at x 120.7 and a release at x 120.2 both become 120 and
        // match.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // A release counts as a tap when both coordinates match the press, compared after
        // truncating to whole pixels.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Each press overwrites downX and downY on the activity; the release is compared
            // against the latest press.
            activity.downX = x;
            activity.downY = y;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                && (x == activity.downX && y == activity.downY)) {
            // Released where it was pressed: toggle speaking the top text
            TextToSpeech textToSpeech = activity.textToSpeech;
            // With no engine, a tap does nothing.
            if (textToSpeech != null) {
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                } else {
                    String text = TextViewUtils.textOf(activity.getBinding().tvWordTop);
                    activity.speak(activity.topLanguage, text);
                }
            }
        }
        // Returning false leaves every touch unconsumed, so the view's own touch and click
        // handling still run.
        return false;
    }
}
