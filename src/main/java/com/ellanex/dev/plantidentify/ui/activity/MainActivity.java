/*
 * Activity built on BaseBindingActivity that inflates activity_main and answers true to
 * isTaskRootRequired. When its view is ready it sets the app-wide default night mode to
 * MODE_NIGHT_NO, so screens use the light theme; onBindingReady does nothing.
 */
package com.ellanex.dev.plantidentify.ui.activity;

import com.ellanex.dev.plantidentify.R;

import app.subscription.ui.BaseBindingActivity;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;

public final class MainActivity extends BaseBindingActivity {

    @Override public boolean isTaskRootRequired() {
        return true;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override public void onBindingReady() {}
    @Override public void onViewReady()
    {
        // Switch the default night mode to 1 and re-apply it on every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
