/*
 * Sets ic_speaker on whichever view serves as the speaker button in the activity's current input
 * state: iconFavorite in INPUT and iconShare in TRANSLATION. Its body matches
 * ResetSpeakerIconRunnable. A state that is neither one changes nothing, and the activity's
 * binding must be set when run executes.
 */
package app.inputscreen;

import app.ui.binding.TranslatorBinding;
import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

/**
 * Sets the default speaker icon in the UI based on the current input state.
 */
public final class SpeakerIconRunnable implements Runnable {
    public final InputActivity activity;

    @Override
    public final void run() {
        InputActivity activity = this.activity;
        // The state is read at run time, so the view chosen follows the state at that moment.
        if (activity.inputState == InputActivity.InputState.INPUT) {
            TranslatorBinding translatorBinding = activity.binding;
            // If binding is unset, this call throws before any icon changes.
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
            // In TRANSLATION the drawable goes on iconShare.
            translatorBinding.iconShare.setImageResource(R.drawable.ic_speaker);
        }
    }

    public SpeakerIconRunnable(InputActivity activity) {
        this.activity = activity;
    }
}
