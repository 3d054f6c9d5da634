/*
 * Acts as a trampoline that starts the main activity with a from=launcher extra. It then finishes
 * at once, so it does not stay on the back stack.
 */
package translate.all.language.translatorapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Launcher entry: opens MainActivity as started from the launcher (its splash runs for "launcher"). */
public class AppLaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target is named by a string, so renaming or moving MainActivity fails only at run
        // time.
        startActivity(new Intent().setClassName(this, getPackageName() + ".ui.main.MainActivity")
                .putExtra("from", "launcher"));
        finish();
    }
}
