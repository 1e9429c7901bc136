package app.history.coroutines;

import com.ellanex.dev.plantidentify.ui.history.HistoryFragment;

/**
 * Must be implemented by the object e() returns, or injection's cast fails.
 */
public interface HistoryFragmentInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);

  /** The same injection under the name the fragment component (AppComponent) gives it. */
  void inject(HistoryFragment historyFragment);
}
