/*
 * Acts as a one-argument Kotlin function object. Each call clears the activity's hasResult flag
 * and shows the network-error string as a timed toast.
 */
package ui.conversation.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import translate.all.language.translatorapp.R;
import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class NetworkErrorHandler extends Lambda implements Function1 {
    public final ConversationActivity activity;

    public NetworkErrorHandler(ConversationActivity conversationActivity) {
        super(1);
        this.activity = conversationActivity;
    }

    /**
     * Bridges the untyped Function1 call: it unboxes the Boolean, delegates to the typed overload
     * and returns Unit as Kotlin expects.
     */
    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean failed) {
        String message = activity.getResources().getString(R.string.stt_error_network_error);
        // Cleared before the toast, so the activity treats this attempt as having produced no
        // result.
        activity.hasResult = false;
        ExtensionsKt.showTimedToast(activity, message);
    }
}
