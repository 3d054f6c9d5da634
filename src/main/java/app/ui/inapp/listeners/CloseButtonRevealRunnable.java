package app.ui.inapp.listeners;

import android.widget.ImageView;

import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.ui.inapp.InAppActivity;

public final class CloseButtonRevealRunnable implements Runnable {
    public final InAppActivity activity;

    public CloseButtonRevealRunnable(InAppActivity inAppActivity) {
        this.activity = inAppActivity;
    }

    @Override
    public final void run() {
        ImageView closeInApp = activity.binding.closeInApp;
        ExtensionsKt.showView(closeInApp);
    }
}
