/*
 * Interface through which BaseGalleryFragment passes its GalleryFragment to the component on first
 * attach.
 */
package app.ui.gallery;

import com.ellanex.dev.plantidentify.ui.gallery.GalleryFragment;

public interface GalleryFragmentListener {
    void onGalleryFragment(GalleryFragment galleryFragment);
}
