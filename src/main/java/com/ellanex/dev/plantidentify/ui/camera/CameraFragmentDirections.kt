/*
 * Gives the camera screen its two navigation actions as NavDirections objects. Only the preview
 * action carries an argument, the photo path.
 */
package com.ellanex.dev.plantidentify.ui.camera

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.camera.ActionCameraFragmentToPreviewFragment
import com.ellanex.dev.plantidentify.R

/**
 * The camera screen's navigation actions (the Safe Args class of the camera destination).
 */
class CameraFragmentDirections private constructor() {
    companion object {
        /**
         * Without an argument the path is the empty string.
         */
        fun actionCameraFragmentToPreviewFragment(pathPhoto: String = ""): NavDirections =
            ActionCameraFragmentToPreviewFragment(pathPhoto)

        fun actionCameraFragmentToGalleryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cameraFragment_to_galleryFragment)
    }
}
