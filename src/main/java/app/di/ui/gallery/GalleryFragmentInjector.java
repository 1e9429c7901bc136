package app.di.ui.gallery;

import app.ui.gallery.GalleryFragmentListener;

import com.ellanex.dev.plantidentify.ui.gallery.GalleryFragment;

/**
 * The gallery's injector under the name the fragment component implements: AppComponent names the
 * injection inject(GalleryFragment), the fragment calls it onGalleryFragment.
 */
public interface GalleryFragmentInjector extends GalleryFragmentListener {
    void inject(GalleryFragment galleryFragment);

    @Override
    default void onGalleryFragment(GalleryFragment galleryFragment) {
        inject(galleryFragment);
    }
}
