/*
 * The contract the generated component fulfils so that a MainActivity gets its fields injected.
 */
package app.subscription.ui;

import com.ellanex.dev.plantidentify.ui.activity.MainActivity;

public interface MainActivityInjector {
    public void inject(MainActivity activity);
}
