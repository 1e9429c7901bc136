/*
 * Prepares the preview fragment's component state on attach and injects it once. Both onAttach
 * overloads call injectIfNeeded, which wraps the parent's context in a k.a.a.c.d.f, then casts the
 * result of generatedComponent to PreviewFragmentInjector and injects this object cast to
 * PreviewFragment, so only a PreviewFragment subclass can get through it. generatedComponent
 * builds componentManager lazily under componentLock, getContext returns the wrapped context, and
 * onGetLayoutInflater wraps the parent's inflater the same way.
 */
package app.preview.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.ellanex.dev.plantidentify.ui.preview.PreviewFragment;

import app.fragment.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

public abstract class PreviewFragmentBase<BD extends ViewDataBinding> extends BaseFragment<BD> implements k.a.b.b {
    /**
     * Null until injectIfNeeded first runs, so getContext returns null before attach; once it is
     * set, later calls neither wrap nor inject again.
     */
    public ContextWrapper componentContext;

    public volatile k.a.a.c.d.e componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = componentContext;
        // The condition holds on a first attach, while componentContext is still null, and on a
        // later attach only if k.a.a.c.d.e.b of the existing context is this same activity.
        k.a.a.c.a_2.t(wrappedContext == null || k.a.a.c.d.e.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Uses super.getContext because this class's getContext returns componentContext,
            // which is still null here.
            componentContext = new k.a.a.c.d.f(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((PreviewFragmentInjector) generatedComponent()).injectPreviewFragment((PreviewFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile lets the unlocked read see a finished manager, and the
        // second check under componentLock keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new k.a.a.c.d.e(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new k.a.a.c.d.f(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k.a.a.c.a_2.H(this);
    }
}
