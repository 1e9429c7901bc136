/*
 * BrowserFragmentBase casts its generated component to this type before calling inject.
 */
package app.browser;

import com.ellanex.dev.plantidentify.ui.browser.BrowserFragment;

public interface BrowserInjector {
  void inject(BrowserFragment fragment);
}
