/*
 * Function0 adapter that runs an optional dismiss callback and always returns Unit. This lets
 * MainViewModel.showInterstitial take a null callback and pass it on to the ads code.
 */
package app.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdDismissAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public AdDismissAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        Function0<Unit> listener = this.callback;
        if (listener != null) {
            listener.invoke();
        }
        return Unit.INSTANCE;
    }
}
