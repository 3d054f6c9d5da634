/*
 * Shared singleton click listener whose onClick ignores every click.
 */
package app.camera.callbacks;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    final public void onClick(View it) {
    }
}
