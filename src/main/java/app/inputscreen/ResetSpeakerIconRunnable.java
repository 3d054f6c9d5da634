/*
 * Puts the default ic_speaker drawable back on the speaker button for the activity's current input
 * state. In the INPUT state the drawable goes on iconFavorite, and in TRANSLATION it goes on
 * iconShare. Any other state leaves both views unchanged. binding is read when run executes, not
 * when the runnable is built, and must be set by then.
 */
package app.inputscreen;

import app.ui.binding.TranslatorBinding;
import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

/**
 * Resets the speaker icon of the current input state to its default image.
 */
public final class ResetSpeakerIconRunnable implements Runnable {
    public final InputActivity activity;

    @Override
    public final void run() {
        InputActivity activity = this.activity;
        // In the INPUT state the speaker button is the iconFavorite view.
        if (activity.inputState == InputActivity.InputState.INPUT) {
            TranslatorBinding translatorBinding = activity.binding;
            // If binding is unset, this call throws, so the throw after it is never reached.
            if (translatorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            translatorBinding.iconFavorite.setImageResource(R.drawable.ic_speaker);
        } else if (activity.inputState == InputActivity.InputState.TRANSLATION) {
            TranslatorBinding translatorBinding = activity.binding;
            if (translatorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // In TRANSLATION the same drawable goes on iconShare instead.
            translatorBinding.iconShare.setImageResource(R.drawable.ic_speaker);
        }
    }

    public ResetSpeakerIconRunnable(InputActivity activity) {
        this.activity = activity;
    }
}
