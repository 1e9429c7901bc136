/*
 * Base activity that sets a data-binding layout as its content, then calls onViewReady and
 * onBindingReady in that order, after binding is set.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingActivity<BD extends ViewDataBinding> extends AppCompatActivity {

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
        // An activity that must be task root but is not finishes before inflating, leaving binding
        // null and skipping both hooks.
        if (isTaskRootRequired() && !isTaskRoot()) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        onViewReady();
        onBindingReady();
    }
}
