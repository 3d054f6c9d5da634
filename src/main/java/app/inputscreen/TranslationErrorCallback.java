/*
 * One-argument function holding an InputActivity. Whatever Boolean arrives, every call ends in a
 * NetworkErrorRunnable built for that activity.
 */
package app.inputscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

/**
 * Callback that ignores its boolean result and runs a NetworkErrorRunnable on the UI thread.
 */
public final class TranslationErrorCallback extends Lambda implements Function1 {
    public final InputActivity activity;

    /**
     * A null or non-Boolean argument throws in the cast or unboxing before anything is posted.
     */
    @Override
    public Object invoke(Object result) {
        ((Boolean) result).booleanValue();
        InputActivity activity = this.activity;
        // runOnUiThread runs the action at once when already on the UI thread and otherwise posts
        // it.
        activity.runOnUiThread(new NetworkErrorRunnable(activity));
        // Returns Unit at once, and the runnable may still be queued when this returns.
        return Unit.INSTANCE;
    }

    public TranslationErrorCallback(InputActivity activity) {
        super(1);
        this.activity = activity;
    }
}
