/*
 * Base for fragments that inflate a data-binding layout, style the host activity's status bar and
 * handle back presses. onCreate applies the optional hide and show status-bar requests to the
 * activity window, onCreateView inflates getLayoutId() into binding, and onViewCreated applies the
 * color and light-icon choice, registers a BackPressCallback unless disabled and calls
 * onContentReady last. onPause cancels the toast held in ToastUtils. The two navigation helpers
 * act only while the NavController's current destination matches the given id.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.util.ToastUtils;

import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

import m.r.b.j_2;

/**
 * Subclasses supply the layout, the status bar color and the icon style. binding stays null until
 * onCreateView runs.
 */
public abstract class BaseFragment<BD extends ViewDataBinding> extends Fragment {

    public BD binding;


    /**
     * Navigates with action only when the controller's current destination id equals destination;
     * if an earlier navigation already moved elsewhere, for example after a quick second tap, the
     * call does nothing instead of running an action the new destination may not define.
     */
    public final void navigateIfAtDestination(int destination, NavDirections action) {
        j_2.e(action, "action");
        j_2.f(this, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(this);
        j_2.b(controller, "NavHostFragment.findNavController(this)");
        final NavDestination destinationNavGraph = controller.getCurrentDestination();
        if (destinationNavGraph != null && destinationNavGraph.getId() == destination) {
            j_2.f(this, "$this$findNavController");
            NavController controller2 = NavHostFragment.findNavController(this);
            j_2.b(controller2, "NavHostFragment.findNavController(this)");
            controller2.navigate(action);
        }
    }

    /**
     * Navigates up, only while the current destination id equals destination.
     */
    public final void navigateToDeepLink(int destination) {
        j_2.f(this, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(this);
        j_2.b(controller, "NavHostFragment.findNavController(this)");
        final NavDestination destinationNavGraph = controller.getCurrentDestination();
        if (destinationNavGraph != null && destinationNavGraph.getId() == destination) {
            j_2.f(this, "$this$findNavController");
            NavController controller2 = NavHostFragment.findNavController(this);
            j_2.b(controller2, "NavHostFragment.findNavController(this)");
            controller2.navigateUp();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState) {
        j_2.e(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        this.binding = (BD) DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        return binding.getRoot();
    }

    public abstract int getLayoutId();


    /**
     * When true, onCreate hides the activity's status bar before any show request is applied.
     */
    public boolean shouldHideStatusBar() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The branch taken decides the API: the first uses WindowInsetsController, added in API
        // 30, while the else branch uses the older FLAG_FULLSCREEN window flag. Each step checks
        // for a null activity, window or controller and quietly skips.
        if (shouldHideStatusBar()) {
            if (i.x.a_2.z(30)) {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        final WindowInsetsController controller = window.getInsetsController();
                        if (controller != null) {
                            controller.hide(WindowInsets.Type.statusBars());
                        }
                    }
                }
            } else {
                final Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

                }
            }


        }
        // Runs after the hide block, so a subclass returning true from both hooks ends with the
        // status bar shown.
        if (shouldShowStatusBars()) {
            Activity activity = getActivity();
            if (activity != null) {
                final Window win = activity.getWindow();
                if (win != null) {
                    if (i.x.a_2.z(30)) {
                        final WindowInsetsController controller = win.getInsetsController();
                        if (controller != null) {
                            controller.show(WindowInsets.Type.statusBars());
                        }
                        // Turning off decor fitting lets content draw under the now transparent
                        // status bar.
                        win.setDecorFitsSystemWindows(false);
                    } else {
                        win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                        if (i.x.a_2.z(23)) {
                            final View decor = win.getDecorView();
                            j_2.d(decor, "decorView");
                            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                    win.setStatusBarColor(Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * When true, onCreate shows the status bar, makes it transparent and lets content draw beneath
     * it.
     */
    public boolean shouldShowStatusBars() {
        return false;
    }

    public void onContentReady() {
    }


    /**
     * Empty by default; while the back callback is registered, a back press that reaches only this
     * default does nothing.
     */
    public void onBackPressedFromActivity() {

    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        j_2.e(view, "view");

        // Both values are read once, before the version branches, so each subclass hook runs once
        // per view creation.
        final int statusBarColor = getStatusBarColor();
        final boolean isLightStatusBar = isLightStatusBars();
        if (Build.VERSION.SDK_INT < 30) {
            Activity activity = getActivity();
            if (activity != null) {


                final Window win = activity.getWindow();
                if (win != null) {

                    // A translucent status flag overrides the color, and setStatusBarColor takes
                    // effect only with DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both window flags
                    // change before the color is set.
                    win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                    win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


                    final View decorView = win.getDecorView();
                    j_2.d(decorView, "decorView");
                    int flags = decorView.getSystemUiVisibility();
                    // Changes only the LIGHT_STATUS_BAR bit and keeps every other visibility bit
                    // read above; e.g. if flags held LAYOUT_STABLE plus the light bit, clearing
                    // leaves just LAYOUT_STABLE, while setting adds the light bit to whatever was
                    // there.
                    flags = isLightStatusBar ? flags & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                            : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

                    final View decorView2 = win.getDecorView();
                    j_2.d(decorView2, "decorView");
                    decorView2.setSystemUiVisibility(flags);
                    win.setStatusBarColor(statusBarColor);
                }
            }

        } else if (i.x.a_2.z(30)) {
            Activity activity = getActivity();

            if (activity != null) {


                final Window win = activity.getWindow();

                if (win != null) {
                    if (isLightStatusBar) {
                        final View decorView = win.getDecorView();
                        j_2.d(decorView, "decorView");
                        final WindowInsetsController controller =
                                decorView.getWindowInsetsController();
                        // setSystemBarsAppearance(value, mask) changes only the bits in mask:
                        // value 0 clears the light appearance here, and the other branch passes
                        // the bit as value to set it.
                        if (controller != null) controller.setSystemBarsAppearance(0,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);

                    } else {
                        final View decorView = win.getDecorView();
                        j_2.d(decorView, "decorView");
                        final WindowInsetsController controller =
                                decorView.getWindowInsetsController();
                        if (controller != null)
                            controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);

                    }

                    win.setStatusBarColor(statusBarColor);
                }
            }
        }

        // The callback is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and a recreated view registers a fresh one. While enabled it takes back
        // presses away from the activity's default handling, so a subclass that keeps it must
        // handle back itself in onBackPressedFromActivity.
        if (!isBackHandlerDisabled()) {
            final ComponentActivity activity = requireActivity();
            j_2.d(activity, "requireActivity()");
            BackPressCallback callback = new BackPressCallback(this, true);
            activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        }
        // Called last, after binding, status bar styling and back handling are in place.
        onContentReady();
    }

    public abstract boolean isLightStatusBars();

    public abstract int getStatusBarColor();


    /**
     * Returning true skips registering BackPressCallback, leaving back presses to the activity.
     */
    public boolean isBackHandlerDisabled() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        // The shared toast is cancelled and the static reference dropped, so a toast from this
        // screen does not stay visible once it pauses.
        Toast toast = ToastUtils.toast;
        if (toast != null) {
            toast.cancel();
        }
        ToastUtils.toast = null;
        super.onPause();
    }


    /**
     * Registration happens in the constructor because the Activity Result API requires a fragment
     * to register before it is created.
     */
    public BaseFragment() {
        final androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult dispatcher = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        ActivityResultCallback<ActivityResult> callback = new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

                // The result is not used
                j_2.e(result, "result");
            }
        };
        registerForActivityResult(dispatcher, callback);
    }


    /**
     * Returns null before onCreateView has run.
     */
    public final BD getBinding() {
        return binding;
    }
}
