/*
 * Gives the home screen fragment dependency injection once, at its first attach. Both onAttach
 * overloads go through injectIfNecessary. That method creates the context wrapper, then takes the
 * component from generatedComponent, casts it to HomeFragmentInjector and injects this fragment,
 * so the subclass must be a HomeFragment. getContext exposes the wrapper, and onGetLayoutInflater
 * builds each inflater around a new wrapper.
 */
package app.home.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.ellanex.dev.plantidentify.ui.home.HomeFragment;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;

public abstract class HomeFragmentBase<BD extends ViewDataBinding> extends BaseFragment<BD>
        implements k.a.b.b {
  // ContextWrapper for Hilt Component.
  public ContextWrapper contextWrapper;

  // Lazy component manager.
  public volatile k.a.a.c.d.e componentManager;

  // Lock used to guard the componentManager.
  public final Object componentLock = new Object();

  // Flag that indicates if injection was performed.
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition is true when no wrapper exists yet or the wrapper's b(...) value is the given
    // activity, and false when a different activity attaches later.
    k.a.a.c.a_2.t(contextWrapper == null || k.a.a.c.d.e.b(
            contextWrapper
        ) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  public final void injectIfNecessary() {
    // The wrapper doubles as the attach marker: once set, later calls do nothing.
    if (contextWrapper == null) {
      contextWrapper = new k.a.a.c.d.f(super.getContext(), this);

      if (!injected) {
        // The flag is set before injecting, so a repeated call cannot inject twice.
        injected = true;
        ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    // The recheck inside the lock on a volatile field means only the first caller creates the
    // manager; every call returns its e() value.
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
    injectIfNecessary();
  }

  @Override
  public Context getContext() {
    // Returns null if asked before the first attach.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k.a.a.c.a_2.H(this);
  }
}
