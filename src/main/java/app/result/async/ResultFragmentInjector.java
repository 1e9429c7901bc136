package app.result.async;

import com.ellanex.dev.plantidentify.ui.result.ResultFragment;

/**
 * The object returned by ResultFragmentBase.e() must implement this, or the cast in injectIfNeeded
 * throws.
 */
public interface ResultFragmentInjector {
    void injectResultFragment(ResultFragment fragment);

    /** The same injection under the name the fragment component (AppComponent) gives it. */
    void inject(ResultFragment fragment);
}
