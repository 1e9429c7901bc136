/*
 * Shows a CameraX back-camera preview, takes JPEG photos into an app-named folder, and reacts to
 * events from CameraViewModel. onContentReady hides the status bar and copies the activity-scoped
 * flash state into the view model and the binding. After the storage permission callback it binds
 * the preview and capture use cases to the view lifecycle on the main executor. Until that binding
 * runs, imageCapture and camera stay null, and the handlers that use them through ?.let do
 * nothing. The flash choice is also written back to ActivityViewModel.isLoading, so it outlives
 * this fragment's view.
 */
package com.ellanex.dev.plantidentify.ui.camera

import android.graphics.Color
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.PermissionManager
import app.camera.CameraFragmentBase
import app.camera.CameraPhotoCallback
import app.extensions.isSdkAtLeast
import app.ui.binding.CameraBindingBase
import com.ellanex.dev.plantidentify.R
import com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel
import kotlinx.coroutines.flow.collect
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : CameraFragmentBase<CameraBindingBase>() {
    val cameraViewModel: CameraViewModel by viewModels()
    private val activityViewModel: ActivityViewModel by activityViewModels()
    override fun getStatusBarColor(): Int = Color.TRANSPARENT
    override fun isLightStatusBars(): Boolean = true
    override fun shouldShowStatusBars(): Boolean = false
    override fun shouldHideStatusBar(): Boolean = true

    override fun onBackPressedFromActivity() {
        navigateToDeepLink(R.id.cameraFragment)
    }

    override fun getLayoutId(): Int = R.layout.fragment_camera

    companion object {
        const val initialIndex = 0
    }

    /**
     * Built in the camera provider listener. The ToggleFlash event uses it to take the picture and
     * skips capture while it is still null.
     */
    @JvmField var imageCapture: ImageCapture? = null
    /**
     * Assigned in onContentReady before cleanUpAction and before any capture reads it.
     */
    private lateinit var outputDirectory: File
    /**
     * Created once per view in onContentReady and shut down in onDestroyView, so the two calls
     * must pair up.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Result of bindToLifecycle. Its cameraInfo is read for the flash-unit check and its
     * cameraControl drives the torch.
     */
    @JvmField var camera: Camera? = null

    override fun onContentReady() {

        // API 30 and up hide the status bar through insetsController; older versions fall back to
        // the FLAG_FULLSCREEN window flag.
        if (isSdkAtLeast(Build.VERSION_CODES.R)) {
            activity?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Starts from the activity-scoped value, so a recreated view shows the last flash choice
        // instead of a default.
        cameraViewModel.flashOn = activityViewModel.isLoading
        (binding as CameraBindingBase).viewModel = cameraViewModel
        (binding as CameraBindingBase).cameraEnabled = cameraViewModel.flashOn
        // All camera setup waits for the storage permission callback. If it never runs, preview
        // and capture are never bound.
        PermissionManager.requestStoragePermissions(requireActivity()) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            // The listener runs on the main executor after the provider future completes, so get()
            // there returns without blocking.
            cameraProviderFuture.addListener(Runnable {
                // Used to bind the lifecycle of cameras to the lifecycle owner
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                // Preview
                val preview = Preview.Builder()
                    .build()
                // Rebuilt on every setup and replaces any earlier use case before binding.
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                // Select back camera as a default
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                // unbindAll clears use cases left bound from a previous setup before binding the
                // new pair. Binding to viewLifecycleOwner closes the camera when the view is
                // destroyed.
                try {
                    // Unbind use cases before rebinding
                    cameraProvider.unbindAll()
                    // Bind use cases to camera
                    camera = cameraProvider.bindToLifecycle(
                        viewLifecycleOwner, cameraSelector, preview, imageCapture
                    )
                    // Attached only after a successful bind. If binding throws, the catch skips
                    // this and the preview stays empty.
                    preview.setSurfaceProvider((binding as CameraBindingBase).previewView.surfaceProvider)
                } catch (exc: Exception) {
                    val message = exc.message.toString()
                }

            }, ContextCompat.getMainExecutor(requireContext()))
        }
        // Uses an app-name folder inside the first external media dir. With no dir, firstOrNull
        // gives null, takeIf sees null?.exists() as not true, and filesDir is used; a folder that
        // mkdirs failed to create falls back the same way.
        val externalMediaDirs = requireActivity().externalMediaDirs
        outputDirectory = externalMediaDirs.firstOrNull()?.let { dir ->
            File(dir, resources.getString(R.string.app_name)).apply { mkdirs() }
        }.takeIf { it?.exists() == true } ?: requireActivity().filesDir
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Runs after outputDirectory is assigned, because reading the lateinit earlier would
        // throw.
        cameraViewModel.cleanUpAction(outputDirectory.absolutePath)




        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            cameraViewModel.eventFlow.collect { event ->
                when (event) {
                    is CameraViewModel.CameraEvent.Idle -> {
                        // The inverted value is applied to the view model, the activity model and
                        // the binding only when a bound camera reports a flash unit. Otherwise all
                        // three stay unchanged.
                        val flash = !cameraViewModel.flashOn
                        camera?.let { camera ->
                            camera.cameraInfo?.let { info ->
                                if (info.hasFlashUnit()) {
                                    cameraViewModel.flashOn = flash
                                    activityViewModel.isLoading = flash
                                    (binding as CameraBindingBase).setCameraEnabled(flash)
                                }
                            }
                        }
                    }

                    is CameraViewModel.CameraEvent.Back -> {
                        // Opens the gallery only from inside the gallery-permission callback.
                        PermissionManager.requestGalleryPermissions(requireActivity()) {
                            navigateIfAtDestination(
                                R.id.cameraFragment,
                                CameraFragmentDirections.actionCameraFragmentToGalleryFragment()
                            )
                        }
                    }

                    is CameraViewModel.CameraEvent.TakePhoto -> {
                        navigateToDeepLink(R.id.cameraFragment)
                    }

                    is CameraViewModel.CameraEvent.ToggleFlash -> {
                        // The photo is written only after storage permission. The file name stamps
                        // the time to the millisecond in the device's default locale.
                        PermissionManager.requestStoragePermissions(requireActivity()) {
                            // Get a stable reference of the modifiable image capture use case
                            imageCapture?.let { imageCapture ->
                                // Create output file to hold the image
                                val photoFile = File(
                                    outputDirectory,
                                    SimpleDateFormat(
                                        "yyyy-MM-dd-HH-mm-ss-SSS",
                                        Locale.getDefault()
                                    )
                                        .format(System.currentTimeMillis()) + ".jpg"
                                )
                                // Create output options object which contains the file
                                val outputOptions =
                                    ImageCapture.OutputFileOptions.Builder(photoFile)
                                        .build()
                                // Set up image capture listener, which is triggered after photo has
                                // been taken
                                imageCapture.takePicture(
                                    outputOptions,
                                    ContextCompat.getMainExecutor(requireContext()),
                                    object : ImageCapture.OnImageSavedCallback {
                                        override fun onError(exc: ImageCaptureException) {
                                        }

                                        // This runs on the main executor: torch off, then the preview.
                                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                            // Hands this fragment and the target file to
                                            // CameraPhotoCallback, which takes over what happens
                                            // after the save.
                                            CameraPhotoCallback(this@CameraFragment, photoFile).onImageSaved(output)
                                        }
                                    })
                            }
                        }
                    }

                    is CameraViewModel.CameraEvent.NavigateToPreview -> {
                        // The photo path carried by the event becomes the preview destination's
                        // argument.
                        navigateIfAtDestination(
                            R.id.cameraFragment,
                            CameraFragmentDirections.actionCameraFragmentToPreviewFragment(
                                event.pathPhoto
                            )
                        )
                    }

                    is CameraViewModel.CameraEvent.OpenGallery -> {
                        // Turns the torch on only when flashOn is set. This branch never turns it
                        // off.
                        if (cameraViewModel.flashOn) {
                            camera?.cameraControl?.enableTorch(true)
                        }
                    }
                }
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the single-thread executor created for this view, after the base class has torn
        // the view down.
        cameraExecutor.shutdown()
    }
}
