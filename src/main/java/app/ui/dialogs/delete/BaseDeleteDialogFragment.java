/*
 * Base for the delete dialog that attaches a wrapped context and a lazily created component to the
 * fragment, then passes the fragment to that component a single time. Each onAttach overload calls
 * injectIfNeeded. That method builds the wrapper from the host context, sets injected and calls
 * confirmDelete on the component cast to DeleteDialogListener. Because getContext returns the
 * wrapper, it yields null before attach. The component manager is built with double-checked
 * locking, so every caller gets the same instance.
 */
package app.ui.dialogs.delete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteDialog;

/**
 * This class is meant to be used for {@link DeleteDialog} only.
 * {@link app.ui.dialogs.BaseDiscardDialogFragment} is the same for
 * {@link com.ellanex.dev.plantidentify.ui.dialogs.DiscardDialog}.
 */
public abstract class BaseDeleteDialogFragment<BD extends ViewDataBinding> extends BaseDialogFragment<BD>
        implements k.a.b.b {
    /**
     * Wrapper around the host context. It stays null until injectIfNeeded runs, and getContext
     * hands it back unchanged.
     */
    public ContextWrapper componentContext;
    /**
     * Marked volatile so the first null check in generatedComponent, made outside the lock, sees a
     * manager stored by another thread.
     */
    public volatile k.a.a.c.d.e componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before confirmDelete runs, which limits that call to one per instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach because componentContext is null. On any later attach it
        // passes only when k.a.a.c.d.e.b of the current wrapper is this same activity; otherwise
        // the retention message applies.
        k.a.a.c.a_2.t(componentContext == null || k.a.a.c.d.e
                        .b(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Reads super.getContext(), since the overridden getContext would return this field,
            // which is still null at this point.
            componentContext = new k.a.a.c.d.f(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((DeleteDialogListener) generatedComponent()).confirmDelete(
                        (DeleteDialog) this
                );
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once a manager exists. The second check, inside the lock,
        // keeps two threads that both found null from each building one.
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
        // Inflates through a context that wraps the parent inflater together with this fragment,
        // rather than through the plain context.
        return layoutInflater.from(new k.a.a.c.d.f(layoutInflater, this));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The first overload to run performs the setup. A repeated call sees componentContext set
        // and skips it.
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Gives null until injectIfNeeded has assigned the wrapper.
        return componentContext;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k.a.a.c.a_2.H(this);
    }
}
