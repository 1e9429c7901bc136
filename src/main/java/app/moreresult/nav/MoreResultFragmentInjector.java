package app.moreresult.nav;

import com.ellanex.dev.plantidentify.ui.more_result.MoreResultFragment;

/**
 * Must be implemented by the object e() returns, or injection's cast fails.
 */
public interface MoreResultFragmentInjector {
  void injectMoreResultFragment(MoreResultFragment moreResultFragment);

  /** The same injection under the name the fragment component (AppComponent) gives it. */
  void inject(MoreResultFragment moreResultFragment);
}
