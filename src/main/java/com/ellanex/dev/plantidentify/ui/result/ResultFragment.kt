/*
 * Shows plant identification results from the activity-scoped plant list. When content is ready,
 * the list is copied into a fragment-scoped view model, summary fields are taken from the first
 * entry, the layout is bound, and a no-result panel fades in when the list is empty. Events from
 * that view model are collected and routed to a more-results screen, a browser screen or the back
 * handler.
 */
package com.ellanex.dev.plantidentify.ui.result

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.ellanex.dev.plantidentify.R
import com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel
import app.ads.AdManager
import app.result.async.ResultFragmentBase
import app.result.async.ResultToBrowserAction
import app.result.async.ResultToMoreResultAction
import app.ui.binding.ResultBinding
import app.ui.view.fadeIn
import kotlinx.coroutines.flow.collect

internal class ResultFragment : ResultFragmentBase<ResultBinding>() {
    private val activityViewModel by activityViewModels<ActivityViewModel>()
    private val resultViewModel by viewModels<ResultViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_result

    override fun onBackPressedFromActivity() {
        // An empty list leads back to the camera. A non-empty one is cleared before going home.
        val action = if (activityViewModel.plants.isEmpty()) {
            ActionOnlyNavDirections(R.id.action_resultFragment_to_cameraFragment)
        } else {
            activityViewModel.plants.clear()
            ActionOnlyNavDirections(R.id.action_resultFragment_to_homeFragment)
        }
        navigateIfAtDestination(R.id.resultFragment, action)
    }

    override fun getStatusBarColor(): Int = Color.TRANSPARENT

    override fun isBackHandlerDisabled(): Boolean = false

    override fun shouldHideStatusBar(): Boolean = true

    override fun isLightStatusBars(): Boolean = false

    override fun onContentReady() {
        AdManager.loadInterstitial2(requireActivity())
        val listResult = activityViewModel.plants

        resultViewModel.run {
            // Clearing before addAll stops entries from piling up if content becomes ready again.
            listResults.clear()
            listResults.addAll(listResult)

            // Each field falls back to an empty string, so first() never runs on an empty list.
            // For example, one plant gives its name, species and extract, with hasMultiple false.
            firstName = if (listResults.isEmpty()) "" else listResults.first().name
            firstSubtitle = if (listResults.isEmpty()) "" else listResults.first().species
            firstImage = if (listResults.isEmpty()) "" else listResults.first().extract
            hasMultiple = listResults.size > 1

            (binding as ResultBinding).setViewModel(this)
        }

        if (activityViewModel.plants.isEmpty()) {
            (binding as ResultBinding).layoutNoResult.fadeIn()
        }

        // Collection is bound to the view lifecycle and pauses while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            resultViewModel.eventFlow.collect { event ->
                when (event) {
                    is ResultViewModel.ResultEvent.NavigateToMoreResultEvent -> {
                        val action = ResultToMoreResultAction(event.url)
                        navigateIfAtDestination(R.id.resultFragment, action)
                        // The interstitial requested in onContentReady is offered only on the
                        // more-results path.
                        AdManager.showInterstitialIfEligible(requireActivity(), true)
                    }

                    is ResultViewModel.ResultEvent.NavigateToWikiEvent -> {
                        val action = ResultToBrowserAction(event.url)
                        navigateIfAtDestination(R.id.resultFragment, action)
                    }

                    is ResultViewModel.ResultEvent.BackEvent -> {
                        // A back event from the view model uses the same camera or home choice as
                        // a system back press.
                        onBackPressedFromActivity()
                    }
                }
            }
        }
    }
}
