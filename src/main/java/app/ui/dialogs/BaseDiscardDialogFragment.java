/*
 * Base for the discard dialog that gives the fragment a wrapped context and a lazily built
 * component, then passes the fragment to that component once, on first attach. Both onAttach
 * overloads call injectIfNeeded. That method wraps the host context, marks the fragment as
 * injected and calls confirmDiscard on the component cast to DiscardDialogListener. getContext
 * returns the wrapped context, so it is null until attach. The component manager is created under
 * a lock with a double check, so concurrent callers share one instance.
 */
package app.ui.dialogs;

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

import com.ellanex.dev.plantidentify.ui.dialogs.DiscardDialog;

/**
 * This class is meant to be used for {@link DiscardDialog} only.
 * {@link app.ui.dialogs.delete.BaseDeleteDialogFragment} is the same for
 * {@link com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteDialog}.
 */
public abstract class BaseDiscardDialogFragment<BD extends ViewDataBinding> extends BaseDialogFragment<BD>
        implements k.a.b.b {
    /**
     * Wrapper around the host context. Null means injectIfNeeded has not run yet, and getContext
     * returns the field as it is.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager written by
     * another thread.
     */
    public volatile k.a.a.c.d.e componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before confirmDiscard is called, so that call happens at most once per instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach, when componentContext is null. After that it
        // holds only if k.a.a.c.d.e.b applied to the existing wrapper returns this same activity;
        // otherwise the retention message below goes with it.
        k.a.a.c.a_2.t(componentContext == null || k.a.a.c.d.e
                        .b(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's own getContext would return the field,
            // which is still null here.
            componentContext = new k.a.a.c.d.f(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((DiscardDialogListener) generatedComponent()).confirmDiscard(
                        (DiscardDialog) this
                );
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from creating two managers.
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
        // The returned inflater is based on a context that wraps the parent inflater together with
        // this fragment, so views inflated through it see that context.
        return layoutInflater.from(new k.a.a.c.d.f(layoutInflater, this));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Whichever overload runs first does the setup. Later calls find componentContext already
        // set and return without doing anything.
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Null before attach, because only injectIfNeeded assigns the field.
        return componentContext;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k.a.a.c.a_2.H(this);
    }
}
