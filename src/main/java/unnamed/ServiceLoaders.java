/*
 * Builds fixed one-element iterators of coroutine service providers, one holding an Android
 * exception pre-handler and one an Android main dispatcher factory. Callers get these providers
 * without a provider-configuration scan. A failure while building a provider is rethrown as
 * ServiceConfigurationError, the error ServiceLoader iteration raises.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// Fixed service providers, returned in place of a ServiceLoader lookup.
public abstract class ServiceLoaders {
    public static Iterator loadExceptionPreHandlers() {
        try {
            return Arrays.asList(
                    (CoroutineExceptionHandler) new AndroidExceptionPreHandler()).iterator();
        } catch (Throwable cause) {
            // Wrapping keeps the original throwable as the cause.
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }

    /**
     * Each call creates a new factory, so iterators from separate calls share no provider
     * instance.
     */
    public static Iterator loadDispatcherFactories() {
        try {
            return
                    Arrays.asList(
                            (MainDispatcherFactory) new AndroidDispatcherFactory()
                    ).iterator();
        } catch (Throwable cause) {
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }
}
