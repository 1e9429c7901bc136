/*
 * Shows the device photo gallery as a row of albums (buckets) above a grid of images from the
 * selected album, and both list adapters call back into this fragment. The buckets LiveData picks
 * the album whose name matches the stored bucket name and publishes its images through
 * selectedBucketLiveData, which fills the grid and switches the empty state on or off. The view
 * model's events flow drives navigation and whether the album row is shown. Picking an image first
 * checks that the file opens, then snapshots the gallery container into a bitmap for the view
 * model.
 */
package com.ellanex.dev.plantidentify.ui.gallery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads.AdManager
import app.adapter.BaseListAdapter
import app.adapter.FixedLayoutAdapter
import app.data.Bucket
import app.data.UriModel
import app.extensions.gone
import app.extensions.isAtLeastSdk
import app.extensions.observe
import app.extensions.visible
import app.logging.Logger
import app.ui.binding.GalleryFragmentBinding
import app.ui.callbacks.BucketSelectionListener
import app.ui.gallery.BaseGalleryFragment
import app.ui.gallery.GalleryToCropDirections
import app.ui.gallery.GalleryToScanDirections
import app.util.ToastUtils
import com.ellanex.dev.plantidentify.R
import com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GalleryFragment : BaseGalleryFragment<GalleryFragmentBinding>(), BucketSelectionListener, BaseListAdapter.ItemCallback {

    override fun getLayoutId(): Int = R.layout.fragment_gallery

    val viewModel: GalleryViewModel by viewModels()

    /**
     * Scoped to the host activity, unlike viewModel, so whatever is stored on it outlives this
     * fragment after navigation.
     */
    private val activityViewModel: ActivityViewModel by activityViewModels()

    private val bucketDiffCallback = BucketDiffCallback()

    private val itemDiffCallback = ItemDiffCallback()

    /**
     * Lazy, so layoutInflater is first read in onContentReady once a view exists; each adapter
     * reports clicks to this fragment through listener.
     */
    private val bucketAdapter: FixedLayoutAdapter<Bucket> by lazy { FixedLayoutAdapter(bucketDiffCallback, layoutInflater, R.layout.item_bucket).apply { listener = this@GalleryFragment } }

    private val itemAdapter: FixedLayoutAdapter<UriModel> by lazy { FixedLayoutAdapter(itemDiffCallback, layoutInflater, R.layout.item_galley).apply { listener = this@GalleryFragment } }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun shouldShowStatusBars(): Boolean {
        return true
    }

    override fun isLightStatusBars(): Boolean {
        return false
    }

    override fun shouldHideStatusBar(): Boolean {
        return false
    }

    override fun onContentReady() {
        AdManager.loadBanner(requireActivity(), binding.bannerContainer)
        setBucketName(viewModel.bucketName)
        with(binding) {
            this.viewModel = this@GalleryFragment.viewModel
        }
        val albums = binding.rvBucket
        albums.adapter = bucketAdapter
        val gallery = binding.rvGallery
        gallery.adapter = itemAdapter
        // Each buckets emission starts updateBucketData, shows the albums, then decides which
        // album's images the grid gets.
        observe(viewModel.buckets) {
            it?.let { dataList ->
                var i = 0
                viewModel.viewModelScope.launch {
                    viewModel.updateBucketData()
                }
                bucketAdapter.submitList(dataList)
                // This is a linear search by name; with no match, i ends at dataList.size, for
                // example 3 albums and no match leave i = 3.
                for (bucket in dataList) {
                    if (viewModel.bucketName.equals(bucket.name))
                        break
                    i++
                }
                // When the album is unknown or gone, fall back to "All Photo" and sync the label
                // and bucketNameLiveData; otherwise publish the matched album's images to the grid
                // observer.
                if (i >= dataList.size) {
                    viewModel.setBucket("All Photo")
                    setBucketName(viewModel.bucketName)
                    viewModel.bucketNameLiveData.value = viewModel.bucketName
                } else {
                    viewModel.selectedBucketLiveData.value = dataList[i].images
                }
            }
        }
        observe(viewModel.selectedBucketLiveData) {
            it?.let {
                binding.progressBar.gone()
                itemAdapter.submitList(it)
                if (it.isEmpty()) {
                    binding.rvGallery.gone()
                    binding.layoutEmpty.visible()
                    // The drop-down arrow is removed and the all-photos flag set only when the
                    // label reads "All Photo" and no images exist; any non-empty list restores the
                    // arrow.
                    if (binding.tvBucket.text.toString() == "All Photo") {
                        binding.tvBucket.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        viewModel.isAllPhotosSelected = true
                    }
                } else {
                    viewModel.isAllPhotosSelected = false
                    binding.tvBucket.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_drop_down,
                        0
                    )
                    binding.rvGallery.visible()
                    binding.layoutEmpty.gone()
                }
            }
        }
        // launchWhenStarted suspends collection while the view is below STARTED, and collection
        // ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is GalleryViewModel.UiEvent.Retry -> {
                        setBucketName(viewModel.bucketName)
                    }
                    is GalleryViewModel.UiEvent.NavigateToScanPlant -> {
                        activityViewModel.photo = event.photo
                        val action =
                            GalleryToScanDirections(
                                false,
                                event.uri
                            )
                        navigateIfAtDestination(R.id.galleryFragment, action)
                    }
                    is GalleryViewModel.UiEvent.Dismiss -> navigateToDeepLink(R.id.galleryFragment)

                    is GalleryViewModel.UiEvent.Refresh -> {
                        // notifyDataSetChanged rebinds every album row, because this branch has no
                        // new list for the diff callback to compare.
                        binding.layoutBucket.visible()
                        bucketAdapter.notifyDataSetChanged()
                    }

                    is GalleryViewModel.UiEvent.PermissionNeeded -> {
                        binding.layoutBucket.gone()
                    }
                }
            }
        }
    }

    override fun onBackPressedFromActivity() {
        navigateToDeepLink(R.id.galleryFragment)
    }

    override fun onBucketSelected(bucket: Bucket) {
        setBucketName(bucket.name)
        // The label changes at once; the view model handles the selection in a coroutine on its
        // own scope.
        viewModel.viewModelScope.launch {
            viewModel.onBucketSelectedCoroutine(bucket)
        }
    }

    override fun onImageSelected(image: UriModel) {
        var isValid: Boolean
        val uri = image.uri
        // The picked file counts as readable when opening it does not throw
        try {
            val i = requireContext().contentResolver.openInputStream(uri)
            i?.let {
                try {
                    i.close()
                } catch (e: Exception) {
                    Logger.log(e.toString())
                }
            }
            isValid = true
        } catch (e: Exception) {
            isValid = false
        }
        // Below API 30, an existing toast whose view is non-null gets the new text through
        // setText, and otherwise a new toast is made; on API 30 and above a new toast is always
        // created.
        if (!isValid) {
            val ct = requireContext()
            val s = getString(R.string.text_error_file)
            if (!isAtLeastSdk(30)) {
                ToastUtils.toast?.let {
                    if (it.view != null)
                        ToastUtils.toast?.setText(s)
                    else
                        ToastUtils.toast = Toast.makeText(ct, s, Toast.LENGTH_SHORT)
                } ?: kotlin.run {
                    ToastUtils.toast = Toast.makeText(ct, s, Toast.LENGTH_SHORT)
                }
            } else
                ToastUtils.toast = Toast.makeText(ct, s, Toast.LENGTH_SHORT)
            ToastUtils.toast?.show()
        } else {
            // post queues the snapshot behind pending layout on the view's queue; ARGB_8888 uses
            // four bytes per pixel, so a 1080x1920 container needs about 8.3 MB.
            binding.cslGallery.post {
                val bitmap = Bitmap.createBitmap(
                    binding.cslGallery.width,
                    binding.cslGallery.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                binding.cslGallery.draw(canvas)
                viewModel.viewModelScope.launch {
                    viewModel.onBitmapBlurred(bitmap, image.uri.toString())
                }
            }
        }
    }

    /**
     * Opens the crop destination with the image URI as a string, passing the gallery destination
     * id as the scan route does.
     */
    override fun onImageDeselected(image: UriModel) {
        val action = GalleryToCropDirections(
            image.uri.toString()
        )
        navigateIfAtDestination(R.id.galleryFragment, action)
    }

    /**
     * The grid observer compares this label text with "All Photo", so the label must be current
     * before images arrive.
     */
    fun setBucketName(name: String) {
        binding.tvBucket.text = name
    }

    companion object {
        const val initialIndex = 0
    }
}
