/*
 * Runs the crop screen: it loads the view model's photo URI into the crop view, fills the ratio
 * list, and turns each action from navigationFlow into a crop-view change, a navigation step or a
 * save. Ratio taps reach the view model through onCropRatioSelected, and its LiveData then
 * refreshes the adapter. Saving writes a timestamped JPEG under external media storage or
 * app-private files, and the completion callback is given this fragment. A blur request snapshots
 * the crop layout into a bitmap, and a scan request puts the bitmap in the activity-scoped view
 * model before navigating.
 */
package com.ellanex.dev.plantidentify.ui.crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.navigation.ActionOnlyNavDirections
import com.ellanex.dev.plantidentify.R
import com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel
import app.adapter.BaseListAdapter
import app.adapter.FixedLayoutAdapter
import app.ads.AdManager
import app.crop.ActionCropFragmentToScanDialog
import app.crop.CropFragmentBase
import app.crop.CropImageCallback
import app.data.CropRatio
import app.ui.binding.CropFragmentBinding
import androidx.fragment.app.setFragmentResultListener
import app.ui.callbacks.CropRatioListener
import kotlinx.coroutines.flow.collect
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CropFragment :
    CropFragmentBase<CropFragmentBinding>(),
    CropRatioListener,
    BaseListAdapter.ItemCallback {

    private val cropViewModel: CropViewModel by viewModels()
    private val activityViewModel: ActivityViewModel by activityViewModels()
    private val ratioDiffCallback = RatioDiffCallback()

    /**
     * Built on first use in onContentReady, once layoutInflater is available; ratio rows report
     * taps back to this fragment.
     */
    private val ratioAdapter by lazy {
        FixedLayoutAdapter(
            ratioDiffCallback,
            layoutInflater,
            R.layout.item_crop_ratio
        ).apply {
            listener = this@CropFragment
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_crop

    override fun onBackPressedFromActivity() { cropViewModel.onBackClicked() }

    override fun onContentReady() {

        // Loaded when the content is ready so an ad may be available by the time the save branch
        // tries to show it.
        AdManager.loadInterstitial2(requireActivity())

        binding.viewModel = cropViewModel
        // With a null or empty URI the crop view gets no image and no completion listener.
        cropViewModel.photoUri?.also { uri ->
            if (uri.isNotEmpty()) {
                binding.cropImage.apply {
                    // Starts as a free-form crop; a ratio is only fixed later by an action.
                    clearAspectRatio()
                    setImageUriAsync(Uri.parse(uri))
                    isAutoZoomEnabled = true
                    setMultiTouchEnabled(false)
                    // The callback holds this fragment and reaches the view model through the
                    // viewModel property.
                    setOnCropImageCompleteListener(CropImageCallback(this@CropFragment))
                }
            }
        }

        binding.rvRatio.adapter = ratioAdapter

        // "Discard" in the discard dialog, which back opens, leaves the crop screen.
        setFragmentResultListener("discard_request") { _, bundle ->
            if (bundle.getBoolean("discard_edit", false)) {
                cropViewModel.onDiscardConfirmed()
            }
        }

        with(cropViewModel) {
            // Observers are tied to the fragment's lifecycle, not the view's; any non-null value
            // rebinds every row without diffing.
            ratioLiveData.observe(this@CropFragment) {
                it?.also { ratioAdapter.notifyDataSetChanged() }
            }
            ratios.observe(this@CropFragment) {
                it?.also { ratios -> ratioAdapter.submitList(ratios) }
            }
        }

        // Collection pauses while the view is below STARTED and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            cropViewModel
                .navigationFlow
                .collect { action ->
                    when (action) {
                        // Each of these branches swaps in a fixed ratio through setAspectRatio
                        // below; for example ClickSave locks a 1:1 square.
                        CropViewModel.CropAction.ClickNone -> setAspectRatio(
                            16,
                            9
                        )
                        CropViewModel.CropAction.ClickClose -> setAspectRatio(
                            9,
                            16
                        )
                        CropViewModel.CropAction.ClickHelp -> setAspectRatio(
                            5,
                            4
                        )
                        CropViewModel.CropAction.ClickPick -> setAspectRatio(
                            4,
                            5
                        )
                        CropViewModel.CropAction.ClickDelete -> setAspectRatio(
                            3,
                            2
                        )
                        CropViewModel.CropAction.ClickInfo -> setAspectRatio(
                            4,
                            3
                        )
                        CropViewModel.CropAction.ClickEdit -> setAspectRatio(
                            3,
                            4
                        )
                        CropViewModel.CropAction.ClickShare -> setAspectRatio(
                            2,
                            3
                        )
                        CropViewModel.CropAction.ClickSave -> setAspectRatio(
                            1,
                            1
                        )

                        // Removes the fixed ratio and resets the crop rectangle to its default.
                        CropViewModel.CropAction.ClickRetake -> binding.cropImage.apply {
                            clearAspectRatio()
                            resetCropRect()
                        }
                        CropViewModel.CropAction.ClickFlip -> navigateToDeepLink(R.id.cropFragment)
                        // Toggles the flip flag and re-applies the image matrix
                        CropViewModel.CropAction.ClickCrop -> with(binding.cropImage) {
                            flipImageHorizontally()
                        }
                        // Opens the discard dialog, whose result is handled by the listener
                        // registered above.
                        CropViewModel.CropAction.ClickRatio -> navigateIfAtDestination(
                            R.id.cropFragment,
                            ActionOnlyNavDirections(R.id.action_cropFragment_to_discardDialog)
                        )
                        // The two branches differ only in direction: -90 for ClickRotate and 90
                        // for ClickConfirm.
                        CropViewModel.CropAction.ClickRotate -> applyRatioAndRotation(-90)
                        CropViewModel.CropAction.ClickConfirm -> applyRatioAndRotation(90)
                        is CropViewModel.CropAction.ClickBack -> {
                            // Each save gets a new file name, so earlier outputs are not
                            // overwritten.
                            val uri = getOutputUri()
                            binding.cropImage.apply {
                                saveCroppedImageAsync(uri)
                            }
                            // The save above runs asynchronously, so the interstitial is attempted
                            // one second later whether or not the file is written yet. The
                            // collector runs on the main thread, so myLooper() is the main looper
                            // here.
                            // A fragment detached by then shows none.
                            Handler(Looper.myLooper()!!).postDelayed({
                                activity?.let { AdManager.showInterstitialIfEligible(it, true) }
                            }, 1000)
                        }
                        is CropViewModel.CropAction.GetBitmapBlur -> {
                            // Posted so that width and height are read after the pending layout
                            // pass has set them.
                            binding.cslCrop.post {
                                val bitmap = Bitmap.createBitmap(
                                    binding.cslCrop.width,
                                    binding.cslCrop.height,
                                    Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(bitmap)
                                binding.cslCrop.draw(canvas)
                                cropViewModel.getBitmapBlur(bitmap, uriString = action.uri.toString())
                            }
                        }
                        is CropViewModel.CropAction.NavigateToScan -> {
                            // The activity-scoped view model outlives this fragment, so the bitmap
                            // is still held after navigation.
                            activityViewModel.photo = action.bitmap
                            navigateIfAtDestination(
                                R.id.cropFragment,
                                ActionCropFragmentToScanDialog(false, action.uri)
                            )
                            ;
                        }
                    }
                }
        }
    }

    private fun getOutputUri(): Uri {
        // Creates an app-named folder in the first external media directory; mkdirs does nothing
        // if the folder already exists.
        val path = requireActivity().externalMediaDirs.firstOrNull()?.let { file ->
            File(file, getString(R.string.app_name)).apply { mkdirs() }
        }
        // Falls back to internal filesDir when there is no external media directory or the folder
        // could not be created.
        val mediaStorageDir = if (path != null && path.exists()) path else requireActivity().filesDir
        val format = SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss-SSS",
            Locale.getDefault()
        )
        // Millisecond timestamps keep names distinct for saves made in different milliseconds; the
        // result is a file scheme URI.
        return Uri.fromFile(File(mediaStorageDir, "${format.format(System.currentTimeMillis())}.jpg"))
    }

    /**
     * Rotates first, then re-applies the selected ratio. For example, with "4:5" selected and
     * rotateValue 90, the image turns 90 degrees and a 4:5 ratio is set. If the ratio list is
     * still null or the selection is not among the listed strings (such as "1:1"), the pair is
     * NO_VALUE and only the rotation happens.
     */
    private fun applyRatioAndRotation(rotateValue: Int) {
        with(cropViewModel) {
            val ratio = ratios.value?.let {
                when (selectedRatio) {
                    "2:3" -> 2 to 3
                    "3:2" -> 3 to 2
                    "3:4" -> 3 to 4
                    "4:3" -> 4 to 3
                    "4:5" -> 4 to 5
                    "5:4" -> 5 to 4
                    "9:16" -> 9 to 16
                    "16:9" -> 16 to 9
                    else -> NO_VALUE to NO_VALUE
                }
            } ?: NO_VALUE to NO_VALUE
            with(binding.cropImage) {
                rotateImage(rotateValue)
                if (ratio.first != NO_VALUE && ratio.second != NO_VALUE) {
                    setAspectRatio(ratio.first, ratio.second)
                }
            }
        }
    }

    /**
     * Clearing first means the new ratio replaces whatever ratio or free-form state was active.
     */
    private fun setAspectRatio(x: Int, y: Int) {
        binding.cropImage.apply {
            clearAspectRatio()
            setAspectRatio(x, y)
        }
    }

    override fun isLightStatusBars(): Boolean = false
    override fun shouldShowStatusBars(): Boolean = true
    override fun shouldHideStatusBar(): Boolean = false

    override fun getStatusBarColor(): Int = Color.WHITE

    /**
     * Only records the choice; the adapter is refreshed by the ratioLiveData observer.
     */
    override fun onCropRatioSelected(ratio: CropRatio) =
        cropViewModel.selectRatio(ratio)

    /** The view model, for the crop-completion listener. */
    val viewModel: CropViewModel
        get() = cropViewModel

    companion object {
        /**
         * Sentinel for "no ratio": a pair that contains it skips setAspectRatio in
         * applyRatioAndRotation.
         */
        private const val NO_VALUE = 0
    }
}
