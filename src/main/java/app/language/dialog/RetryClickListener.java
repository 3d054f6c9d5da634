/*
 * Stateless click listener shared through INSTANCE that forwards any click to the
 * UiCallbacks.onBackRequested callback.
 */
package app.language.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.bitmap.UiCallbacks;

public final class RetryClickListener implements View.OnClickListener {

    public static final RetryClickListener INSTANCE = new RetryClickListener();

    @Override
    public final void onClick(View view) {
        // The callback is read into a local once, so the null check and the invoke use the same
        // value.
        Function0<Unit> onBackRequested = UiCallbacks.onBackRequested;
        // Nothing happens when no onBackRequested callback has been registered.
        if (onBackRequested != null) {
            onBackRequested.invoke();
        }
    }
}
