/*
 * Shared singleton click listener; onClick ignores the tapped view and has no effect.
 */
package app.camera.callbacks;

import android.view.View;

public final class NoOpTapListener implements View.OnClickListener {
    public static final NoOpTapListener instance = new NoOpTapListener();

    @Override
    final public void onClick(View view) {
    }
}
