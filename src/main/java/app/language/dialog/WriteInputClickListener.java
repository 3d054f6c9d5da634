/*
 * Click handler that starts the Intent from createInputIntent with the "write_input" marker, using
 * HomeFragment's main activity.
 */
package app.language.dialog;

import android.app.Activity;
import android.view.View;

import app.bitmap.ExtensionsKt;

public final class WriteInputClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public WriteInputClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // canClickNow gates the click, so a rejected tap is ignored, and the activity is looked up
        // only after the check passes.
        if (ExtensionsKt.canClickNow()) {
            Activity activity = ExtensionsKt.requireMainActivity(fragment);
            if (activity == null) {
                return;
            }
            activity.startActivity(ExtensionsKt.createInputIntent(activity, "write_input"));
        }
    }
}
