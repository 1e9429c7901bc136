/*
 * Injection entry point that HomeFragmentBase casts its component to.
 */
package app.home.nav;

import com.ellanex.dev.plantidentify.ui.home.HomeFragment;

public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
