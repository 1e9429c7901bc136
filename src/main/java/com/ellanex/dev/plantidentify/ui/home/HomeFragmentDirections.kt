package com.ellanex.dev.plantidentify.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellanex.dev.plantidentify.R

/** The home screen's navigation actions (the nav graph's actions from homeFragment; neither takes arguments). */
class HomeFragmentDirections private constructor() {
    companion object {
        fun actionHomeFragmentToHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_historyFragment)

        fun actionHomeFragmentToCameraFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_cameraFragment)
    }
}
