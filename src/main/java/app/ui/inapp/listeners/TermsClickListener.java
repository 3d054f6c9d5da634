/*
 * Click listener that opens the terms and conditions page in a custom tab through
 * openUrlInCustomTab, using a fixed address built into the code.
 */
package app.ui.inapp.listeners;

import android.view.View;

import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final InAppActivity activity;

    public TermsClickListener(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void onClick(View view) {
        ExtensionsKt.openUrlInCustomTab(activity, "https://developer.example/2022/03/terms-condition.html");
    }
}
