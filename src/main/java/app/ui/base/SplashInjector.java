/*
 * Component contract that HiltBaseFragment casts to, to inject a SplashFragment's dependencies.
 */
package app.ui.base;

import com.ellanex.dev.plantidentify.ui.splash.SplashFragment;

public interface SplashInjector {
    void inject(SplashFragment fragment);
}
