/*
 * HistoryActivity lists either past translations or bookmarks, depending on the "type" extra, and
 * returns a tapped entry to its caller as an activity result. onCreate must run before anything
 * else. It binds the layout, makes this activity the layout's presenter, creates the view model
 * and adapter, and then observes one of the two lists. The adapter reports selection changes
 * through SelectionCallbacks, and the activity answers by swapping toolbar views and the count
 * label. Favorite updates run on an IO coroutine and switch back to the main thread to show toasts
 * or clear the selection.
 */
package translate.all.language.translatorapp.ui.history

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import translate.all.language.translatorapp.R
import translate.all.language.translatorapp.db.Translation
import translate.all.language.translatorapp.BaseActivity
import app.ui.binding.HistoryBaseBinding as ActivityHistoryBinding
import app.history.BookmarkListObserver
import app.history.HistoryAdapter
import app.history.HistoryListObserver
import app.history.HistoryViewModel
import app.history.selection.SelectionCallbacks
import app.bitmap.hideView
import app.bitmap.showView

class HistoryActivity : BaseActivity(), SelectionCallbacks {

    lateinit var historyViewModel: HistoryViewModel
    lateinit var binding: ActivityHistoryBinding
    @JvmField var adapter: HistoryAdapter? = null
    /**
     * Holds the last value passed to updateSelectAll; onSelectAllClick reads it to choose between
     * clearing the selection and selecting every row.
     */
    var allSelected = false

    /**
     * Set in onCreate from the "type" extra. The value "bookmark" switches the screen to
     * bookmarks; any other value shows translation history.
     */
    var historyType: String = ""

    override fun onBackClick() {
        onBackPressed();
    }

    override fun onFavoriteClick(data: Translation, position: Int) {
        // The update runs off the main thread, and the toast is posted back on Dispatchers.Main
        // because Toast needs a Looper thread.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // The message is picked from isFavorite as read before updateFavorite runs.
            val message: String = if (data.isFavorite) getString(R.string.msg_bookmark_removed)
            else getString(R.string.msg_bookmark_added)

            historyViewModel.updateFavorite(data)
            withContext(Dispatchers.Main) {
                Toast.makeText(this@HistoryActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onRowClick(data: Translation, position: Int) {
        adapter?.let {
            // Outside selection mode a tap hands the row back to the caller; inside selection mode
            // the same tap only toggles that row.
            if (!it.isSelectionMode()) {
                // return the chosen translation to the caller
                val intent = Intent()
                intent.putExtra("inputWord", data.inputWord)
                intent.putExtra("input_lang_name", data.nameInput)
                intent.putExtra("input_lang_code", data.codeInput)
                intent.putExtra("input_lang_meaning", data.meaningInput)
                intent.putExtra("translatedWord", data.translation)
                intent.putExtra("translated_lang_name", data.nameTranslated)
                intent.putExtra("translated_lang_code", data.codeTranslated)
                intent.putExtra("translated_lang_meaning", data.meaningTranslated)
                // The caller reads the eight extras by these exact keys, so renaming a key here
                // breaks the receiving side.
                setResult(RESULT_OK, intent)
                finish()
            } else {
                it.toggleSelection(position)
            }
        }
    }

    override fun onRowLongClick(position: Int) {
        adapter?.let {
            // A long press both enters selection mode when needed and selects the pressed row, so
            // one gesture starts a selection.
            if (!it.isSelectionMode()) it.setSelectionMode(true)
            it.toggleSelection(position)
        }
    }

    override fun onSelectAllClick() {
        // allSelected mirrors the select-all checkbox, so this toggles between clearing and
        // selecting every row.
        if (allSelected) {
            adapter?.clearSelection()
        } else {
            adapter?.selectAll(true)
        }
    }

    override fun updateSelectAll(selectAll: Boolean, selectedItemCount: Int) {
        allSelected = selectAll
        binding.cbCheck.isChecked = selectAll

        // When selectAll is false the label is left alone; updateSelectionCount writes the count
        // in that case.
        if (selectAll) {
            val label = "$selectedItemCount ${getString(R.string.label_selected)}"
            binding.clearTitle.text = label
        }
    }

    override fun onDeselectAll() {
        adapter?.clearSelection()
    }

    override fun updateSelectionCount(isSelectionMode: Boolean, selectedItemCount: Int) {
        // In selection mode the back arrow is replaced by the clear-selection icon, the checkbox
        // and delete controls appear, and the title shows a count such as "3" followed by the
        // selected label.
        if (isSelectionMode) {
            binding.ivClearSelection.showView()
            binding.ivBack.hideView()
            binding.cbCheck.showView()
            binding.ivDeleteHistory.showView()
            binding.viewCb.showView()

            val label = "$selectedItemCount ${getString(R.string.label_selected)}"
            binding.clearTitle.text = label
        } else {
            binding.ivClearSelection.hideView()
            binding.ivBack.showView()
            binding.ivDeleteHistory.hideView()
            binding.cbCheck.hideView()
            binding.viewCb.hideView()
            binding.clearTitle.text = resources.getString(R.string.label_history)
        }
    }

    override fun onDeleteSelectedClick() {
        // Throws if the adapter is null or any selected item has a null id.
        val selectedItems = adapter?.getSelectedItems()!!
        val selectedIds = ArrayList<Int>()
        selectedItems.forEach { selectedIds.add(it.id!!) }
        // In bookmark mode, calls updateFavorite for each selected item, then clears the selection
        // on the main thread.
        if (historyType == "bookmark") {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                selectedItems.forEach { item -> historyViewModel.updateFavorite(item) }
                withContext(Dispatchers.Main) {
                    adapter?.clearSelection()
                }
            }
        }
    }

    override fun onDeleteAllClick() {
        val selectedItems = adapter?.items!!
        val selectedIds = ArrayList<Int>()
        selectedItems.forEach { selectedIds.add(it.id!!) }
    }

    override fun onBackPressed() {
        // The first back press with rows selected only clears the selection; the next one closes
        // the screen. This throws if called before onCreate has created the adapter.
        if (adapter?.hasSelection()!!) {
            adapter?.clearSelection()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHistoryBinding.inflate(layoutInflater)
        // Gives the layout this activity as its presenter before the view is shown.
        binding.presenter = this
        setContentView(binding.root)

        // The activity requires extras and a "type" string; if either is absent, the !! throws.
        val bundle = intent.extras!!
        historyType = bundle.getString("type")!!
        historyViewModel = getViewModel()
        adapter = HistoryAdapter(this)

        //list setup
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.historyList.layoutManager = layoutManager
        binding.historyList.adapter = adapter

        // Bookmark mode uses its own title, hides the delete-all layout and observes bookmarks;
        // both observers are bound to this activity's lifecycle.
        if (historyType == "bookmark") {
            binding.clearTitle.text = getString(R.string.label_bookmark)
            binding.layoutDeleteAllHistory.hideView()
            historyViewModel.bookmarks.observe(this, BookmarkListObserver(this))
        } else {
            historyViewModel.translations.observe(this, HistoryListObserver(this))
        }
    }
}
