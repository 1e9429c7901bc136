package app.crop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.ellanex.dev.plantidentify.ui.crop.CropFragment;

import app.fragment.BaseFragment;

import i.t.s0;

public abstract class CropFragmentBase<BD extends ViewDataBinding> extends BaseFragment<BD> implements k.a.b.b {
  public ContextWrapper componentContext;
  public volatile k.a.a.c.d.e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void X(final Activity activity) {
    H = true;
    k.a.a.c.a_2.t(
        componentContext == null || k.a.a.c.d.e.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNeeded();
  }

  /**
   * Runs from both X and Y. The null check builds the wrapper only once, and the flag limits
   * injection to one call per instance.
   */
  public final void injectIfNeeded() {
    if (componentContext == null) {
      // Uses super.v() because this class's own v() returns componentContext, which is still null
      // here.
      componentContext = new k.a.a.c.d.f(super.v(), this);
      if (!injected) {
        injected = true;
        ((CropInjector) e()).inject((CropFragment) this);
      }
    }
  }

  @Override
  public final Object e() {
    // Double-checked locking. The field is volatile so other threads never see a partly built
    // manager.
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
  public LayoutInflater i0(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = F();
    return LayoutInflater.from(new k.a.a.c.d.f(baseLayoutInflater, this));
  }

  @Override
  public void Y(Context context) {
    super.Y(context);
    injectIfNeeded();
  }

  /**
   * Null until injectIfNeeded has run.
   */
  @Override
  public Context v() {
    return componentContext;
  }

  @Override
  public s0.b w() {
    return k.a.a.c.a_2.H(this);
  }
}
