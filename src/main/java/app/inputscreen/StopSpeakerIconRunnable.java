/*
 * Switches the speaker button to the ic_stop_speaker drawable. The view it uses depends on the
 * activity's input state: iconFavorite in INPUT and iconShare in TRANSLATION. These are the same
 * two views that SpeakerIconRunnable and ResetSpeakerIconRunnable set back to ic_speaker. Any
 * other state changes nothing, and the activity's binding must be set when run executes.
 */
package app.inputscreen;

import app.ui.binding.TranslatorBinding;
import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

/**
 * Shows the stop icon on the speaker button.
 * The icon changes based on the current input state (input or translation result).
 */
public final class StopSpeakerIconRunnable implements Runnable {
    public final InputActivity activity;

    @Override
    public final void run() {
        InputActivity activity = this.activity;
        // The state is checked at run time, not when the runnable is built.
        if (activity.inputState == InputActivity.InputState.INPUT) {
            TranslatorBinding translatorBinding = activity.binding;
            // If binding is unset, this call throws, so the throw after it is never reached.
            if (translatorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            translatorBinding.iconFavorite.setImageResource(R.drawable.ic_stop_speaker);
        } else if (activity.inputState == InputActivity.InputState.TRANSLATION) {
            TranslatorBinding translatorBinding = activity.binding;
            if (translatorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // In TRANSLATION the stop drawable goes on iconShare instead of iconFavorite.
            translatorBinding.iconShare.setImageResource(R.drawable.ic_stop_speaker);
        }
    }

    public StopSpeakerIconRunnable(InputActivity activity) {
        this.activity = activity;
    }
}
