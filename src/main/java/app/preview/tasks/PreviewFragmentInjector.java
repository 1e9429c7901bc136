package app.preview.tasks;

import com.ellanex.dev.plantidentify.ui.preview.PreviewFragment;

/**
 * The object returned by PreviewFragmentBase.e() must implement this, or the cast in
 * injectIfNeeded throws.
 */
public interface PreviewFragmentInjector {
    void injectPreviewFragment(PreviewFragment fragment);
}
