/*
 * Attaches the scan dialog to its component and injects it once, as a dialog fragment rather than
 * a plain fragment. Whichever onAttach overload runs calls injectIfNeeded. On its first pass it
 * stores a k.a.a.c.d.f around the parent's context and hands this object, cast to ScanDialog, to
 * injectScanDialog on the component that generatedComponent returns. componentManager is created
 * lazily under componentLock and shared by later calls.
 */
package app.scan.async;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.ellanex.dev.plantidentify.ui.scan.ScanDialog;

import app.dialog.BaseDialogFragment;

import androidx.lifecycle.ViewModelProvider;

public abstract class ScanDialogBase<BD extends ViewDataBinding> extends BaseDialogFragment<BD> implements k.a.b.b {
    public ContextWrapper componentContext;

    public volatile k.a.a.c.d.e componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = componentContext;
        // The condition is true when no context is stored yet, and otherwise only if k.a.a.c.d.e.b
        // of the stored context is the activity now attaching.
        k.a.a.c.a_2.t(wrappedContext == null || k.a.a.c.d.e.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // A non-null componentContext means this dialog is already set up, so the whole block is
        // skipped on repeat attaches.
        if (componentContext == null) {
            // Reads super.getContext because the override below returns componentContext, which is
            // still null here.
            componentContext = new k.a.a.c.d.f(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((ScanDialogInjector) generatedComponent()).injectScanDialog((ScanDialog) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists; the second, under componentLock,
        // stops two threads that both saw null from each building one.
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
