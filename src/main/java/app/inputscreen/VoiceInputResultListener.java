package app.inputscreen;

import android.content.Intent;

import java.util.ArrayList;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

public final class VoiceInputResultListener implements b.a.l.c_2 {
    public final InputActivity activity;

    public VoiceInputResultListener(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public final void a(Object obj) {
        InputActivity inputActivity = activity;
        b.a.l.b_2 result = (b.a.l.b_2) obj;
        if (result.m == -1) {
            Intent data = result.n;
            if (data != null) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                if (stringArrayListExtra != null) {
                    String inputWord = stringArrayListExtra.get(0);
                    inputActivity.setInputText(inputWord);
                    inputActivity.translateCurrentInput();
                }
            }
        }
    }
}
