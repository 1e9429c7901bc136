package app.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import i.b.c.e;
import i.n.d;

public abstract class BaseBindingActivity<BD extends ViewDataBinding> extends e {

    public BD binding;

    public abstract int getLayoutId();

    public boolean isTaskRootRequired() {
        return false;
    }

    public void onViewReady() {
    }

    public void onBindingReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes before the layout is set, so neither hook runs for a non-root instance.
        if (isTaskRootRequired() && !isTaskRoot()) {
            finish();
            return;
        }
        binding = d.e(this, getLayoutId());
        // Both hooks run after the layout is set, always in this order.
        onViewReady();
        onBindingReady();
    }
}
