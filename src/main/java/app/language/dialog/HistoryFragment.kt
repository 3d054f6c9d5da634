/*
 * Shows the saved translation history in a RecyclerView and acts as the adapter's
 * SelectionCallbacks, so row clicks, long presses and selection changes all come back to this
 * fragment. Normal taps open a translation screen, while a long press turns on selection mode, in
 * which taps toggle rows. In selection mode the header shows the selected count, a select-all
 * checkbox and a delete button. The delete button either unbookmarks the selection through
 * HistoryViewModel or opens a confirmation dialog. Bookmark changes run on the IO dispatcher and
 * switch back to Main for any UI work.
 */
package app.language.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bitmap.UiCallbacks
import app.bitmap.createCustomDialog
import app.bitmap.createInputIntent
import app.bitmap.hideView
import app.bitmap.requireMainActivity
import app.bitmap.showView
import app.history.HistoryAdapter
import app.history.HistoryViewModel
import app.history.selection.SelectionCallbacks
import app.ui.binding.HistoryFragmentBindingBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import translate.all.language.translatorapp.R
import translate.all.language.translatorapp.db.Translation

class HistoryFragment : Fragment(), SelectionCallbacks {

    lateinit var historyViewModel: HistoryViewModel
    /**
     * Null until onViewCreated creates it with this fragment as its SelectionCallbacks.
     */
    @JvmField var adapter: HistoryAdapter? = null
    private var allSelected = false
    lateinit var binding: HistoryFragmentBindingBase
    /**
     * Only the value "bookmark" makes onDeleteSelectedClick unbookmark the selected items instead of
     * opening the delete dialog.
     */
    private var historyType: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HistoryFragmentBindingBase.inflate(inflater, container, false)
        // Setting the presenter lets the layout's bindings send clicks to this fragment's methods.
        binding.presenter = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Koin resolves the HistoryViewModel here, so it exists only after the view is created.
        historyViewModel = getViewModel()
        adapter = HistoryAdapter(this)

        val layoutManager = LinearLayoutManager(requireMainActivity())
        binding.historyList.layoutManager = layoutManager
        binding.historyList.adapter = adapter

        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's, so no updates reach a destroyed view.
        historyViewModel.translations.observe(viewLifecycleOwner, HistoryListObserver(this))
        // Replaces whatever handler UiCallbacks.onClearSelection held before.
        UiCallbacks.onClearSelection = ClearSelectionAction(this)
    }

    override fun onRowClick(data: Translation, position: Int) {
        adapter?.let { adapterRef ->
            if (!adapterRef.selectionMode) {
                requireMainActivity()?.run {
                    // Both sides of the translation go into the intent as extras: the word, the
                    // language name, the code and the meaning.
                    createInputIntent("data_present").apply {
                        putExtra("inputWord", data.inputWord)
                        putExtra("input_lang_name", data.nameInput)
                        putExtra("input_lang_code", data.codeInput)
                        putExtra("input_lang_meaning", data.meaningInput)
                        putExtra("translatedWord", data.translation)
                        putExtra("translated_lang_name", data.nameTranslated)
                        putExtra("translated_lang_code", data.codeTranslated)
                        putExtra("translated_lang_meaning", data.meaningTranslated)
                        startActivity(this)
                    }
                }
            } else {
                // In selection mode the position is passed to the adapter unchanged, so a tap
                // flips that one row's selected state.
                adapterRef.toggleSelection(position)
            }
        }
    }

    override fun onFavoriteClick(data: Translation, position: Int) {
        val activity = requireMainActivity()
        activity?.let {
            CoroutineScope(Dispatchers.IO).launch {
                // Read before updateFavorite runs so the message describes the change rather than
                // the new state.
                val isFavorite = data.isFavorite
                val message = if (isFavorite) {
                    activity.getString(R.string.msg_bookmark_removed)
                } else {
                    activity.getString(R.string.msg_bookmark_added)
                }
                historyViewModel.updateFavorite(data)
                // The toast is posted on Main because this coroutine runs on an IO thread.
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onRowLongClick(position: Int) {
        // A long press enters selection mode if it is not already on, then toggles the pressed
        // row. With nothing selected, a long press on row 3 turns the mode on and selects row 3.
        adapter?.let {
            if (!it.selectionMode) {
                it.setSelectionMode(true)
            }
            it.toggleSelection(position)
        }
    }

    override fun onBackClick() {
        // While rows are selected, back clears the selection; only with no selection is the
        // request passed on to UiCallbacks.onBackRequested.
        if (adapter?.hasSelection()!!) {
            adapter?.clearSelection()
        } else {
            UiCallbacks.onBackRequested?.invoke()
        }
    }

    override fun onSelectAllClick() {
        // allSelected holds the last select-all state from updateSelectAll, so this flips
        // between clearing and selecting everything.
        if (allSelected) {
            adapter?.clearSelection()
        } else {
            adapter?.selectAll(true)
        }
    }

    override fun updateSelectionCount(isSelectionMode: Boolean, selectedItemCount: Int) {
        // Other listeners hear about the mode change first, then the header views are swapped.
        UiCallbacks.onSelectionModeChanged?.invoke(isSelectionMode)
        if (isSelectionMode) {
            binding.ivClearSelection.showView()
            binding.ivBack.hideView()
            binding.cbCheck.showView()
            binding.ivDeleteHistory.showView()
            binding.viewCb.showView()
            // With 2 rows selected, the title reads "2 " followed by the label_selected string.
            binding.titleText.text = "$selectedItemCount ${getString(R.string.label_selected)}"
        } else {
            binding.ivClearSelection.hideView()
            binding.ivBack.showView()
            binding.ivDeleteHistory.hideView()
            binding.cbCheck.hideView()
            binding.viewCb.hideView()
            binding.titleText.text = requireContext().getString(R.string.label_history)
        }
    }

    override fun onDeleteSelectedClick() {
        adapter!!.selectedItems.let { list ->
            if (historyType == "bookmark") {
                CoroutineScope(Dispatchers.IO).launch {
                    list.forEach { item -> historyViewModel.updateFavorite(item) }
                    // The selection is cleared only after every item has been updated, and that
                    // happens back on Main.
                    withContext(Dispatchers.Main) { adapter?.clearSelection() }
                }
            } else {
                requireMainActivity()?.run { this@HistoryFragment.showDeleteDialog(this) }
            }
        }
    }

    override fun onDeleteAllClick() {
        // Delete-all opens the same dialog as delete-selected, with the same yes-button listener.
        requireMainActivity()?.run { this@HistoryFragment.showDeleteDialog(this as Activity) }
    }

    private fun showDeleteDialog(activity: Activity) {
        activity.createCustomDialog(R.layout.dlg_delete_history, R.style.customDialog).apply {
            val btnNo = findViewById<AppCompatTextView>(R.id.btn_no)
            val btnYes = findViewById<AppCompatTextView>(R.id.btn_yes)
            val progressDelete = findViewById<ProgressBar>(R.id.progress_delete)
            // The no button only dismisses the dialog. The yes button gets the progress bar, both
            // buttons, this fragment and the dialog itself.
            btnNo?.setOnClickListener(DialogDismissListener(this))
            btnYes?.setOnClickListener(
                DeleteSelectedClickListener(
                    progressDelete, btnNo, btnYes, this@HistoryFragment, this
                )
            )
            // Touches outside the dialog are ignored, so the dialog closes only through its two
            // buttons.
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun updateSelectAll(selectAll: Boolean, selectedItemCount: Int) {
        // Stored for onSelectAllClick, which uses it to choose between clearing and selecting
        // all.
        allSelected = selectAll
        binding.cbCheck.isChecked = selectAll
        // The title is updated only when everything is selected; otherwise it keeps the text set
        // by updateSelectionCount.
        if (selectAll) {
            binding.titleText.text = "$selectedItemCount ${getString(R.string.label_selected)}"
        }
    }

    override fun onDeselectAll() {
        adapter?.clearSelection()
    }
}
