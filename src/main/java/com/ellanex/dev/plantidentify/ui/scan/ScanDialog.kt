/*
 * Blurs the photo shared through ActivityViewModel into a full-screen backdrop and starts a scan
 * in ScanViewModel if a network is available; otherwise it shows a message and retries. Scan
 * progress arrives two ways: workInfos, observed as LiveData, and eventFlow, collected while the
 * view is started. A finished job with results saves history and raises a stored scan counter. A
 * finished job without results either retries or reverts the view model. Events either pop this
 * dialog or navigate to results, and both exits recycle and clear the shared photo only while this
 * dialog is still the current destination.
 */
package com.ellanex.dev.plantidentify.ui.scan

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.common.util.prefs.AppPrefs
import app.extensions.gone
import app.extensions.visible
import app.scan.async.ScanDialogBase
import app.scan.async.ScanToResultAction
import app.ui.binding.ScanBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.ellanex.dev.plantidentify.R
import com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel
import kotlinx.coroutines.flow.collect

class ScanDialog : ScanDialogBase<ScanBinding>() {

    private val scanViewModel: ScanViewModel by viewModels()
    private val activityViewModel: ActivityViewModel by activityViewModels()

    /**
     * Reloaded from preferences before each increment, so it mirrors the stored total, not a count
     * kept by this dialog.
     */
    private var scanCount = 0

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan
    }

    override fun isCancellableOnTouch(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                // requestFeature must run before the dialog's content is set, which is why it sits
                // in onCreateDialog.
                requestFeature(Window.FEATURE_NO_TITLE)
            }

            // A transparent window background lets the layout, with its blurred image, fill the
            // screen without the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Back presses only cancel the worker; ResetEvent routes through here too.
     */
    override fun onBackPressedCallback() {
        scanViewModel.cancelWorker()
    }


    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.apply {
                // The window exists once onStart runs, so the full-screen size is applied here.
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    override fun onDialogReady() {
        binding.setViewModel(scanViewModel)
        binding.textResult.gone()
        binding.groupScan.visible()

        // blur the photo and use it as background
        activityViewModel.photo?.let {
            val bitmap = it
            val context = requireContext()

            // Same width, height and config as the source, so copyTo matches the output
            // allocation, whose type is copied from the input.
            val bitmapBlurred = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
            val rs = RenderScript.create(context, RenderScript.ContextType.DEBUG)
            try {
                val inputA = Allocation.createFromBitmap(rs, bitmap)
                val outputA =
                    Allocation.createTyped(
                        rs,
                        inputA.type
                    )

                // The intrinsic works on U8_4 elements, so the source bitmap needs a
                // four-byte-per-pixel config.
                val scriptB = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                // ScriptIntrinsicBlur accepts radii above 0 up to 25.
                scriptB.setRadius(10f)
                scriptB.setInput(inputA)
                scriptB.forEach(outputA)

                outputA.copyTo(bitmapBlurred)
            } finally {
                // Waits for the queued blur to complete before the result is used.
                // destroy() then releases the context with its allocations and script.
                rs.finish()
                rs.destroy()
            }

            // The blurred bitmap is rebuilt for each dialog, so it skips the memory cache; a
            // tenth-size thumbnail shows first, and RGB_565 uses half the memory of ARGB_8888.
            Glide
                .with(this)
                .asDrawable()
                .load(bitmapBlurred)
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .centerCrop()
                .into(binding.imageBackground)
        }

        // If the scan animation cannot load, the view stays transparent instead of showing a
        // broken image.
        Glide.with(binding.imageScan)
            .asDrawable()
            .load(R.raw.ic_scan_plant as Any)
            .fallback(android.R.color.transparent)
            .error(android.R.color.transparent)
            .into(binding.imageScan)


        scanViewModel.workInfos.observe(this, { workInfos ->
            if (!workInfos.isNullOrEmpty()) {
                // Only the first WorkInfo is checked, and nothing happens until it reaches a
                // finished state.
                val workInfo = workInfos[0]
                if (workInfo.state.isFinished) {
                    // A non-empty array counts as success; a null or empty array falls through to
                    // the retry or revert branch.
                    workInfo.outputData.getStringArray("output_result")
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            scanViewModel.saveHistory(it.asList())

                            // Example: a stored count of 4 is read, pre-incremented to 5, saved,
                            // then reported.
                            scanCount = requireActivity().getSharedPreferences(
                                "IdentOb",
                                Context.MODE_PRIVATE
                            )
                                .getInt("Count_Scan", 0)
                            AppPrefs.saveInt(
                                "Count_Scan",
                                ++scanCount,
                                requireActivity()
                            )
                            AppPrefs.reportScanCount(
                                requireActivity()
                            )
                        } ?: run {

                        val context = requireContext()

                        // With no network, the message is shown and the scan retried after 2000
                        // ms; with a network, the empty result is handed back to the view model.
                        if (!AppPrefs.isNetworkAvailable(context)) {
                            showResultAndRetry()
                        } else {
                            scanViewModel.revertToNoResult()
                        }
                    }

                }
            }
        })

        // react to the scan events
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the view is stopped, so no navigation is
            // attempted in the background.
            scanViewModel.eventFlow
                .collect { event ->
                    when (event) {
                        is ScanViewModel.ScanEvent.StartEvent -> {
                            dismissWithResult(false)
                        }
                        is ScanViewModel.ScanEvent.ResetEvent -> {
                            onBackPressedCallback()
                        }
                        is ScanViewModel.ScanEvent.PickEvent -> {
                            dismissWithResult(true)
                        }
                        is ScanViewModel.ScanEvent.NavigateToResultEvent -> {
                            // Clearing first makes the shared list hold exactly this scan's
                            // results.
                            activityViewModel.plants.clear()
                            activityViewModel.plants.addAll(event.listResults)

                            val uri = scanViewModel.uri
                            val action = ScanToResultAction(uri)
                            val navController = NavHostFragment.findNavController(this@ScanDialog)

                            // If this dialog is no longer the current destination, navigation and
                            // recycling are skipped, so the shared photo is not recycled again
                            // after a repeated event.
                            if (navController.currentDestination?.id ?: 0 == R.id.scanDialog) {
                                NavHostFragment.findNavController(this@ScanDialog).navigate(action)
                                activityViewModel.photo?.recycle()
                                activityViewModel.photo = null
                            }
                        }
                    }
                }
        }

        if (AppPrefs.isNetworkAvailable(requireContext())) {
            scanViewModel.startScan()
        } else {
            showResultAndRetry()
        }
    }

    /**
     * StartEvent passes false and PickEvent passes true; with true, the fragment result is set
     * before the pop, so the screen below receives it.
     */
    fun dismissWithResult(pick: Boolean) {
        NavHostFragment.findNavController(this)
            .apply {
                if (this.currentDestination?.id ?: 0 == R.id.scanDialog) {
                    if (pick) {
                        setFragmentResult(
                            "back_camera_request",
                            bundleOf("back_camera" to true)
                        )
                    }
                    NavHostFragment.findNavController(this@ScanDialog).popBackStack()

                    activityViewModel.photo?.recycle()
                    activityViewModel.photo = null
                }
            }
    }

    /**
     * The failure message replaces the progress group, and after the delay the scan is retried.
     */
    fun showResultAndRetry() {
        binding.apply {
            //hide progress indicator
            groupScan.gone()

            //show text
            textResult.visible()
        }

        // show the text for a while, then retry the scan
        Handler(Looper.getMainLooper()).postDelayed({
            scanViewModel.retryScan()
        }, 2000)
    }
}
