/*
 * Completion listener that calls isSuccessful and discards the result, so every outcome is ignored
 * alike.
 */
package app.bitmap;

public final class ReviewCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<Boolean> {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Boolean> task) {
        task.isSuccessful();
    }
}
