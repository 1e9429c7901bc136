package app.preview.tasks;

import com.ellanex.dev.plantidentify.ui.preview.PreviewFragment;

/**
 * The object returned by PreviewFragmentBase.e() must implement this, or the cast in
 * injectIfNeeded throws.
 */
public interface PreviewFragmentInjector {
    default void injectPreviewFragment(PreviewFragment fragment) {
        inject(fragment);
    }

    /** The component's member-injection method, under the name it has there. */
    void inject(PreviewFragment fragment);
}
