/*
 * Base for binding activities that wires in Hilt injection. It builds one ActivityComponentManager
 * the first time it is needed, injects the activity through that component once, before the
 * superclass onCreate runs, and wraps the superclass ViewModel factory in Hilt's activity factory.
 */
package app.subscription.ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.ellanex.dev.plantidentify.ui.activity.MainActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseBindingActivity<BD extends ViewDataBinding> extends
        app.base.BaseBindingActivity<BD> implements k.a.b.b {
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are set before the superclass
        // uses them, and the flag stops a second injection on the same instance. Both casts must
        // hold, or a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            final MainActivityInjector injector = (MainActivityInjector) this.generatedComponent();
            injector.inject((MainActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
