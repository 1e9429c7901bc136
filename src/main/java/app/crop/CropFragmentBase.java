/*
 * Base class for a data-binding crop fragment that injects itself into a per-instance component
 * while attaching. The first onAttach stores a k.a.a.c.d.f context wrapper in componentContext. It
 * then passes the fragment to CropInjector.inject on the object from generatedComponent, which
 * creates componentManager once under componentLock. From then on getContext returns that wrapper;
 * inflation and the default ViewModel factory are routed through k.a.a.c.d.f and k.a.a.c.a_2.H.
 */
package app.crop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.ellanex.dev.plantidentify.ui.crop.CropFragment;

import app.fragment.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

public abstract class CropFragmentBase<BD extends ViewDataBinding> extends BaseFragment<BD> implements k.a.b.b {
  public ContextWrapper componentContext;
  /**
   * Volatile so the unlocked null check in generatedComponent sees an instance fully published by
   * another thread.
   */
  public volatile k.a.a.c.d.e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // The condition passes when no wrapper exists yet, or when k.a.a.c.d.e.b of the existing
    // wrapper is this same activity.
    k.a.a.c.a_2.t(
        componentContext == null || k.a.a.c.d.e.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNeeded();
  }

  /**
   * Runs from both onAttach methods. The null check builds the wrapper only once, and the flag limits
   * injection to one call per instance.
   */
  public final void injectIfNeeded() {
    if (componentContext == null) {
      // Uses super.getContext() because this class's own getContext() returns componentContext, which is still null
      // here.
      componentContext = new k.a.a.c.d.f(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((CropInjector) generatedComponent()).inject((CropFragment) this);
      }
    }
  }

  @Override
  public final Object generatedComponent() {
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
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views for this fragment are inflated by an inflater taken from a k.a.a.c.d.f built around
    // the base inflater, not by the base inflater itself.
    return LayoutInflater.from(new k.a.a.c.d.f(baseLayoutInflater, this));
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
