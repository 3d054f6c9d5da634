/*
 * Delivers lifecycle events to CopyTextManager by direct calls rather than reflection; ON_START is
 * the only event handled, and it calls onStart.
 */
package translate.all.language.translatorapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

//GENERATED CODE
public class CopyTextManager_LifecycleAdapter implements GeneratedAdapter {
  public final CopyTextManager copyTextManager;

  public CopyTextManager_LifecycleAdapter(CopyTextManager copyTextManager) {
    this.copyTextManager = copyTextManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // CopyTextManager has no ON_ANY method, so the onAny pass does nothing.
    if (onAny) return;
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // With a logger, onStart runs only if the logger approves the call, so it is not run twice
        // for the same event.
        if (logger.approveCall("onStart", 1)) {
          copyTextManager.onStart();
        }
      } else {
         copyTextManager.onStart();
      }
    }
  }
}
