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
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common.AppX;

import i.p.b.m_2;
import i.p.b.n_2;
import i.p.b.o_2;
import i.w.k_2;
import i.w.l_2;
import i.w.m_2$a;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

import m.r.b.j_2;

/**
 * Subclasses supply the layout, the status bar color and the icon style. binding stays null until
 * e0 runs.
 */
public abstract class BaseFragment<BD extends ViewDataBinding> extends m_2 {

    public BD binding;


    /**
     * Navigates only while the current destination id equals destination. A repeated trigger from
     * a screen already left does nothing.
     */
    public final void navigateIfAtDestination(int destination, l_2 action) {
        j_2.e(action, "action");
        j_2.f(this, "$this$findNavController");
        NavController controller = NavHostFragment.Q0(this);
        j_2.b(controller, "NavHostFragment.findNavController(this)");
        final k_2 destinationNavGraph = controller.c();
        if (destinationNavGraph != null && destinationNavGraph.h == destination) {
            j_2.f(this, "$this$findNavController");
            NavController controller2 = NavHostFragment.Q0(this);
            j_2.b(controller2, "NavHostFragment.findNavController(this)");
            controller2.f(action);
        }
    }

    /**
     * Acts only when the current destination matches. If d() returns 1, it rebuilds the task at
     * the nearest parent graph that does not start with this screen; otherwise it calls g().
     */
    public final void navigateToDeepLink(int destination) {
        j_2.f(this, "$this$findNavController");
        NavController controller = NavHostFragment.Q0(this);
        j_2.b(controller, "NavHostFragment.findNavController(this)");
        final k_2 destinationNavGraph = controller.c();
        if (destinationNavGraph != null && destinationNavGraph.h == destination) {
            j_2.f(this, "$this$findNavController");
            NavController controller2 = NavHostFragment.Q0(this);
            j_2.b(controller2, "NavHostFragment.findNavController(this)");
            int c = controller2.d();
            if (c == 1) {
                k_2 destinationNavGraph2 = controller2.c();
                int currentId;
                i.w.m_2 parent;
                // Climb up while the destination is the start destination of its parent graph
                do {
                    currentId = destinationNavGraph2.h;
                    parent = destinationNavGraph2.g;
                    destinationNavGraph2 = parent;
                    // The chain reached the root graph without finding a parent that starts
                    // elsewhere, so nothing happens.
                    if (destinationNavGraph2 == null) {
                        return;
                    }
                } while (parent.o == currentId);
                Bundle bundle = new Bundle();
                // The incoming deep link and its matched arguments are copied, so the rebuilt task
                // gets the same extras.
                if (controller2.b_4 != null && controller2.b_4.getIntent() != null && controller2.b_4.getIntent().getData() != null) {
                    bundle.putParcelable("android-support-nav:controller:deepLinkIntent", controller2.b_4.getIntent());
                    k_2.a_2 match = controller2.d.f(new i.w.j_2(controller2.b_4.getIntent()));
                    if (match != null) {
                        bundle.putAll(match.f.b(match.g));
                    }
                }



                Context context = controller2.a;

                Intent intent;

                // An Activity context relaunches its own class. Any other context uses the package
                // launch intent, or an empty Intent if there is none.
                if (context instanceof Activity) {
                    intent = new Intent(context, context.getClass());
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (intent == null) {
                        intent = new Intent();
                    }
                }
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK: the new stack replaces the
                // current task.
                intent.addFlags(0x10000000 | 0x00008000);
                i.w.m_2 graph = controller2.d;
                if (graph == null) {
                    throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                } else {
                    int destId = destinationNavGraph2.h;


                    // Breadth-first search from the graph root for destId; the first matching node
                    // wins.
                    ArrayDeque deque = new ArrayDeque();
                    k_2 node = graph;
                    deque.add(node);
                    k_2 matchingDestination = null;
                    while (true) {
                        boolean cond = deque.isEmpty();
                        if (cond || matchingDestination != null) {
                            break;
                        } else {
                            k_2 node2 = (k_2) deque.poll();
                            if (node2.h == destId) {
                                matchingDestination = node2;
                                // Continuing goes back to the loop condition, which exits now that
                                // a match is set.
                                continue;
                            }
                            if (node2 instanceof i.w.m_2) {
                                i.w.m_2 m = (i.w.m_2) node2;
                                m_2$a iterator =
                                        new m_2$a(m);
                                while (iterator.hasNext()) {
                                    k_2 child = (k_2) iterator.next();
                                    deque.add(child);
                                }
                            }
                        }
                    }
                    if (matchingDestination != null) {
                        int[] intArray = matchingDestination.c();
                        intent.putExtra("android-support-nav:controller:deepLinkIds", intArray);
                        intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                        if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                            throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                        } else {
                            i.k.b.k_2 deepLinkCreator = new i.k.b.k_2(context);
                            deepLinkCreator.b(new Intent(intent));
                            // Every intent in the built stack carries the original intent under
                            // the same key.
                            for (int i = 0; i < deepLinkCreator.f.size(); i++) {
                                Intent intent1 = (Intent) deepLinkCreator.f.get(i);
                                intent1.putExtra("android-support-nav:controller:deepLinkIntent", intent);
                            }
                            // The new stack is started before the current activity is finished.
                            deepLinkCreator.d();
                            Activity activity = controller2.b_4;
                            if (activity != null) activity.finish();
                        }
                    } else {
                        // No node in the graph has destId, so this throws instead of navigating.
                        String destinationName = k_2.e(context, destId);
                        StringBuilder messageBuilder = new StringBuilder();
                        messageBuilder.append("Navigation destination ");
                        messageBuilder.append(destinationName);
                        messageBuilder.append(" cannot be found in the navigation graph ");
                        messageBuilder.append(graph);
                        String message = messageBuilder.toString();
                        throw new IllegalArgumentException(message);
                    }
                }
            } else {
                controller2.g();
            }
        }
    }


    @Override
    public View e0(LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState) {
        j_2.e(inflater, "inflater");
        this.binding = (BD) i.n.d.c(inflater, getLayoutId(), container, false);

        return binding.c;
    }

    public abstract int getLayoutId();


    public boolean shouldHideStatusBar() {
        return false;
    }


    @Override
    public void b0(Bundle savedInstanceState) {
        super.b0(savedInstanceState);
        if (shouldHideStatusBar()) {
            if (i.x.a_2.z(30)) {
                Activity activity = s();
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
                final Activity activity = s();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

                }
            }


        }
        if (shouldShowStatusBars()) {
            Activity activity = s();
            if (activity != null) {
                final Window win = activity.getWindow();
                if (win != null) {
                    if (i.x.a_2.z(30)) {
                        final WindowInsetsController controller = win.getInsetsController();
                        if (controller != null) {
                            controller.show(WindowInsets.Type.statusBars());
                        }
                        // Content is laid out behind the status bar on API 30 and above.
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
                    // A transparent bar lets the content drawn behind it show through.
                    win.setStatusBarColor(Color.TRANSPARENT);
                }
            }
        }
    }

    public boolean shouldShowStatusBars() {
        return false;
    }

    public void onContentReady() {
    }


    public void onBackPressedFromActivity() {

    }


    @Override
    public void v0(final View view, Bundle savedInstanceState) {
        j_2.e(view, "view");

        final int statusBarColor = getStatusBarColor();
        final boolean isLightStatusBar = isLightStatusBars();
        // Below API 30, icon color is set through decor view flags; on API 30 and above, through
        // the insets controller.
        if (Build.VERSION.SDK_INT < 30) {
            Activity activity = s();
            if (activity != null) {


                final Window win = activity.getWindow();
                if (win != null) {

                    // Android applies setStatusBarColor only when the translucent flag is cleared
                    // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
                    win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                    win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


                    final View decorView = win.getDecorView();
                    j_2.d(decorView, "decorView");
                    int flags = decorView.getSystemUiVisibility();
                    // A true isLightStatusBars clears the light flag, giving light icons for dark
                    // bars. The API 30 branch keeps the same meaning.
                    flags = isLightStatusBar ? flags & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                            : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

                    final View decorView2 = win.getDecorView();
                    j_2.d(decorView2, "decorView");
                    decorView2.setSystemUiVisibility(flags);
                    win.setStatusBarColor(statusBarColor);
                }
            }

        } else if (i.x.a_2.z(30)) {
            Activity activity = s();

            if (activity != null) {


                final Window win = activity.getWindow();

                if (win != null) {
                    if (isLightStatusBar) {
                        final View decorView = win.getDecorView();
                        j_2.d(decorView, "decorView");
                        final WindowInsetsController controller =
                                decorView.getWindowInsetsController();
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

        // A new callback is added each time the view is created. While it is enabled, it receives
        // back presses instead of the activity.
        if (!isBackHandlerDisabled()) {
            final ComponentActivity activity = C0();
            j_2.d(activity, "requireActivity()");
            BackPressCallback callback = new BackPressCallback(this, true);
            activity.l.a(R(), callback);
        }
        // Runs last, after the status bar and back handling are in place.
        onContentReady();
    }

    public abstract boolean isLightStatusBars();

    public abstract int getStatusBarColor();


    public boolean isBackHandlerDisabled() {
        return false;
    }


    @Override
    public void g0() {
        super.g0();
    }


    @Override
    public void n0() {
        // The shared toast is cancelled and cleared before the super call.
        Toast toast = AppX.toast;
        if (toast != null) {
            toast.cancel();
        }
        AppX.toast = null;
        super.n0();
    }


    public BaseFragment() {
        final i.a.e.g.c dispatcher = new i.a.e.g.c();
        i.a.e.b callback = new i.a.e.b() {
            @Override
            public void a(Object o) {
                final i.a.e.a_2 result = (i.a.e.a_2) o;

                // The result is not used
                j_2.e(result, "result");
            }
        };
        n_2 helper = new n_2(this);
        // Registration must happen before the fragment is created; the constructor meets that.
        if (f_3 > 1) {
            throw new IllegalStateException(
                    "Fragment " + this + " is attempting to " +
                            "registerForActivityResult after being created. Fragments " +
                            "must call registerForActivityResult() before they are " +
                            "created (i.e. initialization, onAttach(), or onCreate())."
            );
        }
        final AtomicReference ref = new AtomicReference();
        o_2 launcher =
                new o_2(this, helper, ref, dispatcher, callback);
        // Registers at once when f_3 is 0 or more; otherwise the launcher is queued in Z.
        if (f_3 >= 0) launcher.a();
        else Z.add(launcher);
    }


    /**
     * Returns null before e0 has run.
     */
    public final BD getBinding() {
        return binding;
    }
}
