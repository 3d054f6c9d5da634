/*
 * Turns a click into ItemClickCallback.onItemClick with the position fixed when the listener was
 * made, so each row needs its own instance.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
	public final ItemClickCallback callback;
	public final int position;

	public PositionClickListener(ItemClickCallback itemClickCallback, int position) {
		this.callback = itemClickCallback;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		this.callback.onItemClick(this.position, view);
	}
}
