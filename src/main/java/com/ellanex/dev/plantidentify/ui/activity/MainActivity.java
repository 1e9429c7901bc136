package com.ellanex.dev.plantidentify.ui.activity;

import com.ellanex.dev.plantidentify.R;

import app.plant.identify.core.ui.activity.BaseBindingActivity;

import i.b.c.g_2;

import java.lang.ref.WeakReference;

public final class MainActivity extends BaseBindingActivity {

    @Override public boolean isTaskRootRequired() {
        return true;
    }

    @Override public int getLayoutId2() {
        return R.layout.activity_main;
    }

    @Override public void onBindingReady() {}
    /**
     * Runs on every view-ready call. Because of the inequality check, delegates are re-applied
     * only when the value first changes to 1.
     */
    @Override public void onViewReady()
    {
        // Switch the default night mode to 1 and re-apply it on every live delegate
        if (g_2.f != 1) {
            g_2.f = 1;
            // Walks g_2.g while holding g_2.h; entries whose referent is gone are skipped.
            synchronized (g_2.h) {
                for (WeakReference<g_2> reference : g_2.g) {
                    g_2 delegate = reference.get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
    }
}
