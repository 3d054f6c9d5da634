/*
 * Robolectric tests for the History page of MainActivity. Each test seeds saved translations
 * through TabTestSupport, starts the activity on page 1, and waits until the fragment's adapter
 * holds the expected rows. It then clicks rows, the star and toolbar views, and checks adapter
 * state, bindings, the started intent, toasts and the delete dialog. The helpers keep no state
 * between tests, so every test builds its own fragment. Saving comes before startMain so the rows
 * are already there when the list first loads, and row() idles before each lookup so pending work
 * has run.
 */
package app.language.dialog;

import static app.language.dialog.TabTestSupport.context;
import static app.language.dialog.TabTestSupport.fragment;
import static app.language.dialog.TabTestSupport.idle;
import static app.language.dialog.TabTestSupport.save;
import static app.language.dialog.TabTestSupport.startMain;
import static app.language.dialog.TabTestSupport.translation;
import static app.language.dialog.TabTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.history.HistoryViewHolder;
import app.ui.binding.HistoryFragmentBindingBase;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;
import translate.all.language.translatorapp.ui.main.MainActivity;

/** Issue 8 from the History tab (page 1 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabTest {

    /**
     * Saves one translation per word before the activity starts, then blocks until the adapter
     * exists and holds exactly words.length items. With no words it waits only for a non-null,
     * empty adapter.
     */
    private HistoryFragment openTab(String... words) {
        for (String word : words) save(translation(word, false));
        HistoryFragment tab = fragment(startMain(1), HistoryFragment.class);
        // The adapter is created and filled asynchronously, so checking the count keeps tests from
        // asserting on a list that is only partly loaded.
        waitUntil(() -> tab.adapter != null && tab.adapter.getItemCount() == words.length);
        return tab;
    }

    /**
     * Returns the bound holder at an adapter position, or null when no holder is laid out there;
     * callers dereference it directly, so a missing row fails with an exception.
     */
    private static HistoryViewHolder row(HistoryFragment tab, int position) {
        idle();
        return (HistoryViewHolder) tab.getBinding().historyList.findViewHolderForAdapterPosition(position);
    }

    private static String title(HistoryFragment tab) {
        return tab.getBinding().titleText.getText().toString();
    }

    @Test
    public void listShowsNewestFirstAndEmptyStateWithoutRows() {
        // With no saved words the empty state must show its icon and the no-history label.
        HistoryFragment tab = openTab();
        HistoryFragmentBindingBase binding = tab.getBinding();
        assertEquals(View.VISIBLE, binding.noDataText.getVisibility());
        assertEquals(View.VISIBLE, binding.ivNoData.getVisibility());
        assertEquals(context().getString(R.string.label_no_history), binding.noDataText.getText().toString());

        // "newer" is saved second yet must appear at position 0, and the open tab picks both rows
        // up without a restart, so the list is live and ordered newest first.
        save(translation("older", false), translation("newer", false));
        waitUntil(() -> tab.adapter.getItemCount() == 2);
        assertEquals(View.GONE, binding.noDataText.getVisibility());
        assertEquals("newer", row(tab, 0).binding.titleView.getText().toString());
        assertEquals("older", row(tab, 1).binding.titleView.getText().toString());
    }

    /** Issue 23, find 5: a row's binding pass before it has an item leaves the row empty. */
    @Test
    public void aRowBoundBeforeItHasAnItemStaysEmpty() {
        HistoryFragment tab = openTab("hello");
        // The holder is created directly and never passed to onBindViewHolder, so its binding has
        // no item; executePendingBindings forces the binding pass, which must leave the title
        // empty instead of failing.
        HistoryViewHolder holder = (HistoryViewHolder) tab.adapter.onCreateViewHolder(tab.getBinding().historyList, 0);
        holder.binding.executePendingBindings();
        assertEquals("", holder.binding.titleView.getText().toString());
    }

    @Test
    public void tapOpensTheTranslationInTheInputScreen() {
        HistoryFragment tab = openTab("hello");
        // In normal mode a tap starts InputActivity with "data_present" plus the full language
        // pair of the seeded row; the translated word is whatever the translation() helper stored.
        row(tab, 0).itemView.performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(InputActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("data_present", next.getStringExtra("input_type"));
        assertEquals("hello", next.getStringExtra("inputWord"));
        assertEquals("hello (es)", next.getStringExtra("translatedWord"));
        assertEquals("en", next.getStringExtra("input_lang_code"));
        assertEquals("English", next.getStringExtra("input_lang_name"));
        assertEquals("English", next.getStringExtra("input_lang_meaning"));
        assertEquals("es", next.getStringExtra("translated_lang_code"));
        assertEquals("Spanish", next.getStringExtra("translated_lang_name"));
        assertEquals("Spanish", next.getStringExtra("translated_lang_meaning"));
    }

    @Test
    public void starTogglesTheFavouriteInTheDatabaseWithAToast() {
        HistoryFragment tab = openTab("hello");
        // The favourite flag is written off the UI thread, so both the item state and the toast
        // are polled. The second click must flip the flag back and show the removal message.
        row(tab, 0).binding.imageView.performClick();
        waitUntil(() -> tab.adapter.items.get(0).isFavorite());
        waitUntil(() -> context().getString(R.string.msg_bookmark_added).equals(ShadowToast.getTextOfLatestToast()));

        row(tab, 0).binding.imageView.performClick();
        waitUntil(() -> !tab.adapter.items.get(0).isFavorite());
        waitUntil(() -> context().getString(R.string.msg_bookmark_removed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void longPressSelectsAndTheToolbarSelectsAllClearsAndLeaves() {
        HistoryFragment tab = openTab("a", "b");
        HistoryFragmentBindingBase binding = tab.getBinding();
        String selected = context().getString(R.string.label_selected);

        // A long press enters selection mode and selects that row; the title becomes the count, a
        // space and the selected label, e.g. "1 " plus the label.
        row(tab, 0).itemView.performLongClick();
        assertTrue(tab.adapter.selectionMode);
        assertTrue(tab.adapter.items.get(0).isSelected());
        assertEquals("1 " + selected, title(tab));
        assertEquals(View.VISIBLE, binding.ivActionLeft.getVisibility());
        assertEquals(View.VISIBLE, binding.checkBox.getVisibility());
        assertEquals(View.GONE, binding.ivHistoryBack.getVisibility());

        // In selection mode a tap toggles its row; all selected checks the box.
        row(tab, 1).itemView.performClick();
        assertEquals("2 " + selected, title(tab));
        assertTrue(binding.checkBox.isChecked());
        // Tapping a selected row again deselects it, leaving 1 of 2 selected, so the select-all
        // box goes back to unchecked.
        row(tab, 1).itemView.performClick();
        assertEquals(1, tab.adapter.getSelectedItems().size());
        assertFalse(binding.checkBox.isChecked());

        binding.divider.performClick(); // the select-all box
        assertEquals(2, tab.adapter.getSelectedItems().size());
        // Clearing must reset both selectionMode and every item's selection and restore the
        // History title and back icon.
        binding.ivActionLeft.performClick(); // clear
        assertFalse(tab.adapter.selectionMode);
        assertFalse(tab.adapter.hasSelection());
        assertEquals(context().getString(R.string.label_history), title(tab));
        assertEquals(View.VISIBLE, binding.ivHistoryBack.getVisibility());
    }

    @Test
    public void backAndChangingTabLeaveSelectionModeFirst() {
        HistoryFragment tab = openTab("a");
        MainActivity activity = (MainActivity) tab.requireActivity();
        ViewPager pager = activity.findViewById(R.id.viewpager_main);

        row(tab, 0).itemView.performLongClick();
        // While a row is selected, back only leaves selection mode; the pager stays on page 1
        // instead of navigating away.
        activity.onBackPressed();
        assertFalse(tab.adapter.hasSelection());
        assertEquals(1, pager.getCurrentItem());

        row(tab, 0).itemView.performLongClick();
        // Switching to page 3 without animation, then idling so the page-change callbacks run,
        // must also drop the selection.
        pager.setCurrentItem(3, false);
        idle();
        assertFalse(tab.adapter.hasSelection());
    }

    @Test
    public void deletesOnlyTheSelectedRowsAfterTheConfirmDialog() {
        // Three rows are listed newest first as c, b, a, so position 1 is "b".
        HistoryFragment tab = openTab("a", "b", "c");
        row(tab, 1).itemView.performLongClick(); // "b"
        tab.getBinding().ivActionRight.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_yes).performClick();
        // While the delete runs, the dialog shows its progress view and hides the No button. It
        // closes by itself when the delete is done.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progress_delete).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_no).getVisibility());
        waitUntil(() -> !dialog.isShowing() && tab.adapter.getItemCount() == 2);
        // Only "b" is gone and the remaining rows keep newest-first order, c then a, with
        // selection mode left.
        assertEquals("c", tab.adapter.items.get(0).getInputWord());
        assertEquals("a", tab.adapter.items.get(1).getInputWord());
        assertFalse(tab.adapter.selectionMode);
    }
}
