/*
 * Base for the gallery screen that wraps the fragment's context and lazily creates a component,
 * then passes the fragment to it once. Both onAttach overloads call injectIfNeeded. That method
 * builds the wrapper, sets injected and calls onGalleryFragment on the component cast to
 * GalleryFragmentListener. getContext returns the wrapper, so it is null before attach. The
 * component manager is created under a lock with a double null check.
 */
package app.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;

import com.ellanex.dev.plantidentify.ui.gallery.GalleryFragment;

public abstract class BaseGalleryFragment<BD extends ViewDataBinding> extends BaseFragment<BD> implements k.a.b.b {
    /**
     * Null until injectIfNeeded runs. getContext returns this field directly.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the null check outside the lock sees a manager created by another thread.
     */
    public volatile k.a.a.c.d.e componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before onGalleryFragment is called, so that call happens at most once.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when componentContext is null. After that it is true only if
        // k.a.a.c.d.e.b of the wrapper is this activity.
        k.a.a.c.a_2.t(componentContext == null || k.a.a.c.d.e
                .b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Uses super.getContext() because the override below would return this still-null
            // field.
            componentContext = new k.a.a.c.d.f(super.getContext(), this);

            if (!injected) {
                injected = true;
                ((GalleryFragmentListener) generatedComponent()).onGalleryFragment((GalleryFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock once the manager is set. The inner check prevents a
        // second manager when two threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new k.a.a.c.d.e(this);
                }
            }
        }
        return componentManager.e();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context that wraps the parent inflater together with this
        // fragment.
        return layoutInflater.from(new k.a.a.c.d.f(layoutInflater, this));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A later call finds componentContext set and does nothing.
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k.a.a.c.a_2.H(this);
    }
}
