/*
 * Wraps HomeFragment.pasteFromClipboard in a Runnable, and the fragment stays referenced until the
 * runnable is dropped.
 */
package app.language.dialog;

/**
 * Lets the clipboard paste be posted to run later, for example through a view's post().
 */
public final class ClipboardCheckRunnable implements Runnable {
    public final HomeFragment fragment;

    public ClipboardCheckRunnable(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        fragment.pasteFromClipboard();
    }
}
