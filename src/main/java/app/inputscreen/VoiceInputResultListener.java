/*
 * Receives the speech recognizer's result on the input screen: on success it puts the first
 * recognized phrase into the input box and translates it at once.
 */
package app.inputscreen;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class VoiceInputResultListener implements ActivityResultCallback<ActivityResult> {
    public final InputActivity activity;

    public VoiceInputResultListener(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        InputActivity inputActivity = activity;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // Reads the recognizer's results list under its extra key; a cancelled result,
                // missing data or missing list does nothing.
                ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                if (results != null) {
                    // Only the first entry is used, and the list is expected to hold at least one
                    // phrase.
                    String inputWord = results.get(0);
                    inputActivity.setInputText(inputWord);
                    inputActivity.translateInput();
                }
            }
        }
    }
}
