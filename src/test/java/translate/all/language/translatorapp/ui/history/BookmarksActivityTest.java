/*
 * Checks the history screen in bookmark mode: which rows it lists, what a tap returns, how
 * selection unfavourites rows, and how back and the star behave. Rows are written with the shared
 * save helper. Every check waits on the adapter's item count, because rows reach the list
 * asynchronously. A long click starts selection; while it is on, clicks add rows instead of
 * returning one, and back clears it before closing.
 */
package translate.all.language.translatorapp.ui.history;

import static app.language.dialog.TabTestSupport.context;
import static app.language.dialog.TabTestSupport.idle;
import static app.language.dialog.TabTestSupport.save;
import static app.language.dialog.TabTestSupport.translation;
import static app.language.dialog.TabTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.history.HistoryViewHolder;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.db.Translation;

/** Issues 8 and 19: HistoryActivity opened with type=bookmark, as Settings opens it. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {

    private static HistoryActivity open() {
        // The "bookmark" value of the type extra is what puts the history screen in favourites
        // mode.
        Intent intent = new Intent(context(), HistoryActivity.class).putExtra("type", "bookmark");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsOnlyFavouritesAndTheBookmarkEmptyState() {
        HistoryActivity activity = open();
        waitUntil(() -> activity.binding.tvHistoryNoData.getVisibility() == View.VISIBLE);
        assertEquals(context().getString(R.string.label_no_bookmark), activity.binding.tvHistoryNoData.getText().toString());
        assertEquals(context().getString(R.string.label_bookmark), activity.binding.clearTitle.getText().toString());
        // Even when the list is empty, the delete-all control stays hidden in this mode.
        assertEquals(View.GONE, activity.binding.layoutDeleteAllHistory.getVisibility());

        // These rows are saved after the screen opened, so the list must pick up new rows, and
        // only the favourite of the two.
        save(translation("kept", true), translation("plain", false));
        waitUntil(() -> activity.adapter.getItemCount() == 1);
        assertEquals("kept", activity.adapter.items.get(0).getInputWord());
        assertEquals(View.GONE, activity.binding.tvHistoryNoData.getVisibility());
    }

    @Test
    public void tapReturnsTheTranslationToTheCaller() {
        save(translation("kept", true));
        HistoryActivity activity = open();
        waitUntil(() -> activity.adapter.getItemCount() == 1);
        // Idling after the count changes lets the RecyclerView lay out its rows. Before that,
        // findViewHolderForAdapterPosition can return null and the click would throw.
        idle();
        activity.binding.historyList.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("kept", result.getStringExtra("inputWord"));
        assertEquals("kept (es)", result.getStringExtra("translatedWord"));
        assertEquals("es", result.getStringExtra("translated_lang_code"));
    }

    @Test
    public void selectedRowsAreUnfavouritedButStayInTheHistory() {
        save(translation("one", true), translation("two", true));
        HistoryActivity activity = open();
        waitUntil(() -> activity.adapter.getItemCount() == 2);

        idle();
        // A long click starts selection with that row selected, and the title then reads "1 "
        // followed by the selected label.
        activity.binding.historyList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals("1 " + context().getString(R.string.label_selected), activity.binding.clearTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.cbCheck.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.ivDeleteHistory.getVisibility());
        idle();
        // While selecting, a click on another row adds it to the selection instead of returning
        // it, so the screen stays open.
        activity.binding.historyList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, activity.adapter.getSelectedItems().size());
        assertFalse(activity.isFinishing());
        activity.binding.deleteButton.performClick();
        waitUntil(() -> activity.adapter.getItemCount() == 0);
        // A one-slot array lets the observer lambda hand its list out, since a lambda can capture
        // only effectively final locals.
        List<Translation>[] history = new List[1];
        activity.historyViewModel.translations.observeForever(list -> history[0] = list);
        // The view model's translations holds the full history: both rows remain, and neither is a
        // favourite.
        waitUntil(() -> history[0] != null && history[0].size() == 2);
        assertFalse(history[0].get(0).isFavorite() || history[0].get(1).isFavorite());
    }

    @Test
    public void backClearsTheSelectionBeforeLeaving() {
        save(translation("one", true));
        HistoryActivity activity = open();
        waitUntil(() -> activity.adapter.getItemCount() == 1);
        idle();
        activity.binding.historyList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The first back only clears the selection, and the second finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.adapter.hasSelection());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void starInBookmarksRemovesTheBookmark() {
        save(translation("one", true));
        HistoryActivity activity = open();
        waitUntil(() -> activity.adapter.getItemCount() == 1);
        idle();
        ((HistoryViewHolder) activity.binding.historyList.findViewHolderForAdapterPosition(0)).binding.imageView.performClick();
        // Clicking a row's star here unfavourites it, so the row leaves the bookmark list.
        waitUntil(() -> activity.adapter.getItemCount() == 0);
    }
}
