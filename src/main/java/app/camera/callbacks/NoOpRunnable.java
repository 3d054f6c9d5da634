/*
 * Shared singleton Runnable whose run does nothing when executed.
 */
package app.camera.callbacks;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
