package app.subscription.ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.ellanex.dev.plantidentify.ui.activity.MainActivity;

import i.t.s0;

public abstract class BaseBindingActivity<BD extends ViewDataBinding> extends
        app.base.BaseBindingActivity<BD> implements k.a.b.b {
    public volatile k.a.a.c.d.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new k.a.a.c.d.a_2(this);
                }
            }
        }

        return this.componentManager.e();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            final MainActivityInjector injector = (MainActivityInjector) this.e();
            injector.inject((MainActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public s0.b q() {
        k.a.a.c.c.a_2 factoryProvider =
                j.e.b.d.a_2.I(this, k.a.a.c.c.a_2.class);
        k.a.a.c.c.c factory = factoryProvider.a();
        return factory.b(this, getIntent() == null ? null : getIntent().getExtras(), factory.d);
    }
}
