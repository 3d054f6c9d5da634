/*
 * Receives a click as the clicked item's position together with the clicked view.
 */
package app.ui.listener;

import android.view.View;

public interface ItemClickCallback {
	void onItemClick(int position, View view);
}
