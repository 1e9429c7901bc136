/*
 * Shows the saved plant history list and drives its screen from HistoryViewModel. onContentReady
 * sets up the binding and a banner, then registers three observers: selection state sets the
 * title, the select label and the bottom option bar; the plant list feeds the adapter and switches
 * between the list and the empty layout; a flow of one-off actions triggers navigation, sharing,
 * delete dialogs and row refreshes. Deletions confirmed in the dialog come back as a fragment
 * result and go to the view model. Adapter callbacks for taps, swipes and swipe-deletes land in
 * this class's listener overrides.
 */
package com.ellanex.dev.plantidentify.ui.history

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.ads.AdManager
import app.data.PlantModel
import app.history.coroutines.HistoryFragmentBase
import app.history.coroutines.HistoryToBrowserAction
import app.history.coroutines.HistoryToDeleteDialogAction
import app.ui.binding.AbstractHistoryBinding
import app.ui.home.HistoryAdapter
import base.utils.ViewExtensions
import com.ellanex.dev.plantidentify.R
import kotlinx.coroutines.flow.collect

class HistoryFragment : HistoryFragmentBase<AbstractHistoryBinding>(), HistoryAdapter.HistoryListener {

    private val viewModel: HistoryViewModel by viewModels()

    /**
     * Extra bottom margin for the list while the option bar shows; it stays 0 until onContentReady
     * reads the dimension.
     */
    private var optionBarBottomMargin = 0

    val diffCallback = PlantDiffCallback()
    /**
     * Lazy, so it is built on first access, which is inside onContentReady. The adapter's listener
     * is this fragment, so row callbacks reach the overrides below.
     */
    private val adapter by lazy {
        HistoryAdapter(diffCallback, layoutInflater).apply {
            listener = this@HistoryFragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_history

    override fun onContentReady() {
        AdManager.loadBanner(requireActivity(), getBinding().bannerContainer)
        getBinding().apply {
            viewModel = getViewModel()
            rvHistory.adapter = getAdapter()
            // The dimension is a float in pixels, and toInt truncates it.
            optionBarBottomMargin = this@HistoryFragment.resources.getDimension(R.dimen._36sdp).toInt()
        }

        // The request key and the "delete_plant" bundle key must match what the delete dialog
        // sends. A null or empty list is ignored.
        setFragmentResultListener("delete_request") { _, bundle ->
            val result = bundle.getParcelableArrayList<PlantModel>("delete_plant")
            if (!result.isNullOrEmpty()) {
                getViewModel().deletePlants(result)
            }
        }

        // The Triple holds selection-mode-on (first), whether all items are selected (second) and
        // the selected count (third). For example, (true, false, 3) shows the select-all label, a
        // title formatted with 3, and the option bar, and lifts the list by optionBarBottomMargin.
        ViewExtensions.observe(this, getViewModel().selectionState) { data ->
            data?.apply {
                getBinding().setBackMode(first)
                val historyList = getBinding().rvHistory
                val listParams = (historyList.layoutParams as ConstraintLayout.LayoutParams)
                if (first) {
                    if (second) getBinding().tvSelect.text = getString(R.string.text_deselect)
                    else getBinding().tvSelect.text = getString(R.string.text_select_all)
                    // With selection mode on but nothing picked, the option bar hides and the
                    // title returns to the plain select text.
                    if (third.toInt() > 0) {
                        getBinding().tvTitle.text = resources.getString(R.string.text_item_selected, third)
                        val optionLayout = getBinding().layoutOption
                        ViewExtensions.visible(optionLayout)
                        listParams.setMargins(0, 0, 0, optionBarBottomMargin)
                    } else {
                        getBinding().tvTitle.text = getString(R.string.text_select)
                        val optionLayout = getBinding().layoutOption
                        ViewExtensions.gone(optionLayout)
                        listParams.setMargins(0, 0, 0, 0)
                    }
                } else {
                    getBinding().tvSelect.text = getString(R.string.text_select)
                    getBinding().tvTitle.text = getString(R.string.text_history)
                    val optionLayout = getBinding().layoutOption
                    ViewExtensions.gone(optionLayout)
                    listParams.setMargins(0, 0, 0, 0)
                }
            }
        }

        ViewExtensions.observe(this, getViewModel().plants) { data ->
            data?.apply {
                // This runs on every emission, before the list reaches the adapter.
                getViewModel().updatePlants()
                getAdapter().submitList(this)
                // An empty history hides the list and the select button and asks the view model to
                // leave selection mode.
                if (isEmpty()) {
                    ViewExtensions.gone(getBinding().rvHistory)
                    ViewExtensions.visible(getBinding().layoutEmpty)
                    ViewExtensions.gone(getBinding().tvSelect)
                    getViewModel().disableSelection()
                } else {
                    ViewExtensions.visible(getBinding().rvHistory)
                    ViewExtensions.gone(getBinding().layoutEmpty)
                    ViewExtensions.visible(getBinding().tvSelect)
                }
            }
        }

        // Collection is tied to the view's lifecycle, pauses while it is below STARTED, and ends
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel().actions.collect { action ->
                when (action) {
                    is HistoryViewModel.HistoryAction.NavigateToSearch -> {
                        val directions = HistoryToBrowserAction(action.plant.wikiUrl)
                        navigateIfAtDestination(R.id.historyFragment, directions)
                    }
                    HistoryViewModel.HistoryAction.NavigateBack -> {
                        navigateToDeepLink(R.id.historyFragment)
                    }
                    is HistoryViewModel.HistoryAction.SharePlants -> {
                        shareText(requireContext(), action.url)
                    }
                    is HistoryViewModel.HistoryAction.ShowDeleteDialog -> {
                        val directions = HistoryToDeleteDialogAction(action.plants.toTypedArray())
                        navigateIfAtDestination(R.id.historyFragment, directions)
                    }
                    HistoryViewModel.HistoryAction.ExitSelectionMode -> {
                        // Leaving selection mode can change the look of any row, so every row is
                        // rebound.
                        getAdapter().notifyDataSetChanged()
                    }
                    is HistoryViewModel.HistoryAction.RefreshDataAtPosition -> {
                        // Only the single row at action.index is rebound, with no payload.
                        getAdapter().notifyItemRangeChanged(action.index, 1, null)
                    }
                    HistoryViewModel.HistoryAction.SaveData -> {
                        getViewModel().saveData()
                    }
                }
            }
        }
    }

    // the delegated properties have private JVM getters of these names
    @JvmName("historyViewModel")
    fun getViewModel() = viewModel
    @JvmName("historyAdapter")
    fun getAdapter() = adapter

    override fun getStatusBarColor() = Color.WHITE
    /**
     * Back presses go to the view model. Any navigation that follows comes back as a NavigateBack
     * action.
     */
    override fun onBackPressedFromActivity() {
        getViewModel().onBackClicked()
    }

    override fun shouldShowStatusBars() = true
    override fun isLightStatusBars() = false
    override fun shouldHideStatusBar() = false

    /**
     * A row tap shares the plant's wiki URL instead of opening it. Opening it in the browser goes
     * through the NavigateToSearch action.
     */
    override fun onItemClicked(plant: PlantModel) {
        shareText(requireContext(), plant.wikiUrl)
    }

    /**
     * A swipe-delete opens the same dialog with a one-element array. The confirmed result returns
     * through the "delete_request" listener.
     */
    override fun onItemDeleted(plant: PlantModel) {
        val directions = HistoryToDeleteDialogAction(arrayOf(plant))
        navigateIfAtDestination(R.id.historyFragment, directions)
    }

    /**
     * A true value adds the plant to the selection. A false value closes that row's swipe layout,
     * keyed by the plant id as a string.
     */
    override fun onSwipeStateChanged(selected: Boolean, plant: PlantModel) {
        if (selected) {
            getViewModel().selectPlant(plant)
        } else {
            getAdapter().viewBinderHelper.closeLayout(plant.id.toString())
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent and wraps it in a chooser. Any exception from
     * starting it, such as no matching activity, is printed and swallowed.
     */
    fun shareText(context: Context, text: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share plant")
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(intent, "Share via.."))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Rows are matched by id, and their contents are compared with PlantModel's equals. A changed
     * plant with the same id is rebound in place, not removed and reinserted.
     */
    class PlantDiffCallback : DiffUtil.ItemCallback<PlantModel>() {
        override fun areItemsTheSame(oldItem: PlantModel, newItem: PlantModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PlantModel, newItem: PlantModel) = oldItem == newItem
    }
}
