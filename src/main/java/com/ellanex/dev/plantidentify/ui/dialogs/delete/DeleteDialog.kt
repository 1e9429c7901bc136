/*
 * Shows a delete confirmation bound to DeleteViewModel and turns its events into navigation. While
 * the view is started, it collects eventFlow, sends a delete request to the parent through the
 * fragment result API, and then closes itself.
 */
package com.ellanex.dev.plantidentify.ui.dialogs.delete

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.DeleteDialogBinding
import app.ui.dialogs.delete.BaseDeleteDialogFragment
import com.ellanex.dev.plantidentify.R
import kotlinx.coroutines.flow.collect

class DeleteDialog: BaseDeleteDialogFragment<DeleteDialogBinding>() {

    val viewModel by viewModels<DeleteViewModel>()

    override fun getLayoutId() = R.layout.dialog_delete

    override fun onDialogReady() {
        getBinding().setViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is DeleteViewModel.DeleteEvent.DismissEvent -> {}
                    is DeleteViewModel.DeleteEvent.DeleteHistoryEvent -> {
                        // Set before navigating up so the listener registered for "delete_request"
                        // receives the list under "delete_plant".
                        setFragmentResult(
                            "delete_request",
                            bundleOf("delete_plant" to event.listDelete)
                        )
                    }
                }
                // Runs for every event, so both a dismiss and a delete close the dialog.
                onBackPressedCallback()
            }
        }
    }

    override fun onBackPressedCallback() {
        findNavController().navigateUp()
    }

}
