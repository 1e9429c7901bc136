/*
 * Shows the identification results held by the shared activity view model, minus the first one, as
 * a list, and reacts to events from this screen's view model. The adapter reports selections back
 * to this fragment, which asks the view model to save them to history. The view model's event flow
 * drives navigation to a browser page or back out through a deep link, and the back button takes
 * the same exit as a dismiss event.
 */
package com.ellanex.dev.plantidentify.ui.more_result

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseListAdapter
import app.adapter.FixedLayoutAdapter
import app.ads.AdManager
import app.data.ResultModel
import app.moreresult.nav.MoreResultFragmentBase
import app.moreresult.nav.MoreResultToBrowserAction
import app.ui.binding.AbstractMoreResultBinding
import app.ui.callbacks.ResultSelectionListener
import com.ellanex.dev.plantidentify.R
import com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel

class MoreResultFragment : MoreResultFragmentBase<AbstractMoreResultBinding>(), BaseListAdapter.ItemCallback, ResultSelectionListener {

    override fun getLayoutId(): Int = R.layout.fragment_more_result

    override fun getStatusBarColor(): Int = Color.WHITE

    override fun isLightStatusBars(): Boolean = false

    val viewModel: MoreResultViewModel by viewModels()
    private val activityViewModel: ActivityViewModel by activityViewModels()

    private val resultCallback = ResultDiffCallback()

    /**
     * Created lazily so layoutInflater is only read once the fragment is in use; the fragment
     * itself is the listener for item callbacks.
     */
    private val resultAdapter: FixedLayoutAdapter<ResultModel> by lazy {
        FixedLayoutAdapter<ResultModel>(
            resultCallback, layoutInflater, R.layout.item_result
        ).also {
            it.listener = this
        }
    }

    override fun onContentReady() {
        AdManager.loadBanner(requireActivity(), binding.bannerContainer)

        binding.viewModel = viewModel

        // drop(1) skips the first plant: with four plants, three rows appear; with one plant or
        // none, the list is empty.
        resultAdapter.submitList(activityViewModel.plants.drop(1))
        binding.resultList.adapter = resultAdapter

        // Tied to the view lifecycle, so collection stops when the view is destroyed and pauses
        // while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is MoreResultViewModel.MoreResultEvent.NavigateToWikiEvent -> {
                        val action = MoreResultToBrowserAction(event.urlWiki)
                        navigateIfAtDestination(R.id.moreResultFragment, action)
                    }
                    is MoreResultViewModel.MoreResultEvent.DismissEvent -> {
                        navigateToDeepLink(R.id.moreResultFragment)
                    }
                }
            }
        }
    }

    override fun onBackPressedFromActivity() {
        navigateToDeepLink(R.id.moreResultFragment)
    }

    override fun onResultSelected(result: ResultModel) {
        viewModel.saveHistory(result)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private class ResultDiffCallback : DiffUtil.ItemCallback<ResultModel>() {
        /**
         * Rows are matched by name alone, so two results with the same name count as one item;
         * content changes are judged by ResultModel's equals.
         */
        override fun areItemsTheSame(oldItem: ResultModel, newItem: ResultModel): Boolean =
            (oldItem.name == newItem.name)

        override fun areContentsTheSame(oldItem: ResultModel, newItem: ResultModel): Boolean =
            (oldItem == newItem)
    }
}
