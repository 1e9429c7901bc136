/*
 * Shows a captured photo full screen and turns the preview view model's events into navigation to
 * cropping, to scanning or back out. The status bar is hidden on entry, and a fragment result
 * asking to return to the camera is passed on to the view model. A blur request is answered by
 * drawing the preview area into a bitmap and handing it back to the view model. Before the scan
 * screen opens, the photo bitmap is stored in the activity-scoped view model so it outlives this
 * fragment.
 */
package com.ellanex.dev.plantidentify.ui.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.preview.tasks.PreviewFragmentBase
import app.preview.tasks.PreviewToCropAction
import app.preview.tasks.PreviewToScanAction
import app.ui.binding.AbstractPreviewBinding
import com.ellanex.dev.plantidentify.R
import com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel
import java.io.File

class PreviewFragment : PreviewFragmentBase<AbstractPreviewBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_preview

    override fun shouldShowStatusBars(): Boolean = false

    override fun getStatusBarColor(): Int = Color.TRANSPARENT

    override fun isLightStatusBars(): Boolean = true

    override fun shouldHideStatusBar(): Boolean = true

    private val viewModel: PreviewViewModel by viewModels()
    private val activityViewModel: ActivityViewModel by activityViewModels()

    override fun onContentReady() {
        // API 30 and above hide the status bar through the insets controller; older versions fall
        // back to the full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        binding.viewModel = viewModel

        // Only a result whose back_camera flag is true triggers camera navigation; a missing flag
        // reads as false.
        setFragmentResultListener("back_camera_request") { _, bundle ->
            if (bundle.getBoolean("back_camera", false)) {
                viewModel.navigateToCamera()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->

                when (event) {
                    is PreviewViewModel.PreviewEvent.NavigateToEditPhotoEvent -> {
                        val uriPhoto = Uri.fromFile(File(event.pathPhoto)).toString()
                        val action = PreviewToCropAction(uriPhoto)
                        navigateIfAtDestination(R.id.previewFragment, action)
                    }

                    is PreviewViewModel.PreviewEvent.NavigateToScanPlantEvent -> {
                        // Stored before navigating so the scan destination can read the bitmap
                        // from the shared view model.
                        activityViewModel.photo = event.bitmap
                        val action = PreviewToScanAction(true, event.uri)
                        navigateIfAtDestination(R.id.previewFragment, action)
                    }

                    is PreviewViewModel.PreviewEvent.BackEvent -> {
                        navigateToDeepLink(R.id.previewFragment)
                    }

                    is PreviewViewModel.PreviewEvent.GetBitmapBlurEvent -> {
                        // Render the laid-out preview area into a bitmap for blurring
                        binding.cslPreview.post {
                            // createBitmap rejects a zero width or height, which is why the size
                            // is read inside post; a 1080 by 1920 view at 4 bytes per pixel takes
                            // 8,294,400 bytes.
                            val bitmap = Bitmap.createBitmap(
                                binding.cslPreview.width,
                                binding.cslPreview.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            binding.cslPreview.draw(canvas)
                            viewModel.blurPreviewBitmap(bitmap, event.uri.toString())
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressedFromActivity() {
        navigateToDeepLink(R.id.previewFragment)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
