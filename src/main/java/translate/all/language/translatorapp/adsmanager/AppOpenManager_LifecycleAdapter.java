package translate.all.language.translatorapp.adsmanager;

import b.t.e_2;
import b.t.f_2;
import b.t.k;
import b.t.r;

/**
 * Forwards only ON_START to AppOpenManager.onStart. Other events, and calls with onAny set, are
 * ignored.
 */
public class AppOpenManager_LifecycleAdapter implements e_2 {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void a(k owner, f_2.a event, boolean onAny, r logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == f_2.a.ON_START) {
            // When a logger is present, onStart runs only if logger.a accepts "onStart" with 1.
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
