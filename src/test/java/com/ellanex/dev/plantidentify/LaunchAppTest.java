package com.ellanex.dev.plantidentify;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import com.ellanex.dev.plantidentify.stubs.CameraDeviceShadows;
import com.ellanex.dev.plantidentify.stubs.FolderMediaStore;
import com.ellanex.dev.plantidentify.stubs.LocalPlantService;
import com.ellanex.dev.plantidentify.stubs.MediaStoreSamples;
import com.ellanex.dev.plantidentify.stubs.RenderScriptBlurShadows;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the launcher does: the MAIN/LAUNCHER activity of the manifest, with the
 * runtime permissions the manifest asks for granted (as a user would when asked) and the
 * stand-ins of stubs/ in place: the camera device and RenderScript shadows, the media store over a
 * folder of sample pictures (or the folder -Dplantidentify.media.dir names), and the local plant
 * service on 127.0.0.1 with the endpoint settings pointed at it. Prints each
 * screen (the fragments shown and the view tree of each of its windows, dialogs included), clicks
 * the views named by id in -Dlaunch.clicks=id1,id2 (id#N: the N-th shown view with that id, 0 the
 * first; back: the back key on the topmost window), and writes target/launch-N.png for each
 * screen (-Dlaunch.out=DIR). A click looks for the id in the shown activity's windows, the topmost
 * first; an activity that a click starts takes the screen, and one that finishes hands it back.
 * Between screens the main looper's clock moves on -Dlaunch.wait milliseconds (default 3000), so
 * timers such as the splash screen's run out.
 * Run alone: mvn -B test -Dtest=LaunchAppTest -Dlaunch.clicks=...
 */
@RunWith(RobolectricTestRunner.class)
@Config(
    shadows = {
        ShadowFirebaseApp.class,
        CameraDeviceShadows.ShadowProcessCameraProviderCompanion.class,
        CameraDeviceShadows.ShadowProcessCameraProvider.class,
        CameraDeviceShadows.ShadowImageCapture.class,
        RenderScriptBlurShadows.ShadowRenderScript.class,
        RenderScriptBlurShadows.ShadowAllocation.class,
        RenderScriptBlurShadows.ShadowType.class,
        RenderScriptBlurShadows.ShadowElement.class,
        RenderScriptBlurShadows.ShadowScriptIntrinsicBlur.class,
    },
    instrumentedPackages = {"com.google.firebase", "androidx.camera.core", "androidx.camera.lifecycle"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppTest {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // as on a device, the app runs in the process named after its package (WorkManager runs
        // work only in the default process)
        context.getApplicationInfo().processName = context.getPackageName();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        long waitMillis = Long.getLong("launch.wait", 3000L);
        if (System.getProperty("plantidentify.media.dir") == null) {
            MediaStoreSamples.install(Files.createTempDirectory("launch-media").toFile());
        } else {
            Robolectric.setupContentProvider(FolderMediaStore.class, MediaStore.AUTHORITY);
        }
        try (LocalPlantService service = LocalPlantService.start().pointSettingsHere();
             ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup()) {
            int screen = 0;
            Deque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();
            shown.push(controller);
            show(controller.get(), screen++, 0);
            show(controller.get(), screen++, waitMillis);
            String clicks = System.getProperty("launch.clicks", "");
            for (String name : clicks.split(",")) {
                if (name.isBlank()) continue;
                Activity activity = shown.peek().get();
                List<View> windows = windows(activity);
                if (name.trim().equals("back")) {
                    System.out.println("== back");
                    windows.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    windows.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    String[] idAndIndex = name.trim().split("#");
                    int id = activity.getResources().getIdentifier(idAndIndex[0], "id", activity.getPackageName());
                    List<View> found = new ArrayList<>();
                    for (View window : windows) find(window, id, found);
                    int index = idAndIndex.length > 1 ? Integer.parseInt(idAndIndex[1]) : 0;
                    assertTrue("no view " + name + " on " + activity.getClass().getSimpleName() + " (" + found.size() + " shown)",
                            index < found.size());
                    System.out.println("== click " + name);
                    found.get(index).performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (activity.isFinishing()) shown.pop().close();
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    shown.push(Robolectric.buildActivity(started, next).setup());
                }
                if (shown.isEmpty()) {
                    System.out.println("== the app has finished");
                    break;
                }
                show(shown.peek().get(), screen++, waitMillis);
            }
        }
    }

    /** The shown activity's windows (its own and its dialogs'), the topmost first. */
    private static List<View> windows(Activity activity) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> windows = new ArrayList<>();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            Context context = root.getContext();
            while (context instanceof ContextWrapper && context != activity) context = ((ContextWrapper) context).getBaseContext();
            if (root == activity.getWindow().getDecorView() || context == activity) windows.add(0, root);
        }
        return windows;
    }

    /** Adds the shown views with the id under v, in the order they are drawn. */
    private static void find(View v, int id, List<View> found) {
        if (!v.isShown()) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), id, found);
        }
    }

    private static void show(Activity activity, int n, long waitMillis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis));
        // background work (WorkManager's workers, the local service) runs in real time meanwhile
        long end = System.currentTimeMillis() + Math.max(200, waitMillis);
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + n + " (" + activity.getClass().getSimpleName() + ")");
        if (activity instanceof FragmentActivity) fragments(((FragmentActivity) activity).getSupportFragmentManager(), 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            // a window above the activity's own (a dialog) is drawn centred over it
            View window = windows.get(i);
            System.out.println("  window " + window.getWidth() + "x" + window.getHeight());
            dump(window, 1);
            canvas.save();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("launch.out", "target"), "launch-" + n + ".png");
        try (FileOutputStream f = new FileOutputStream(out)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, f); }
        System.out.println("== wrote " + out);
    }

    private static void fragments(FragmentManager manager, int depth) {
        for (Fragment f : manager.getFragments()) {
            if (!f.isAdded()) continue;
            System.out.println("  ".repeat(depth) + "fragment " + f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager(), depth + 1);
        }
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() > 0) {
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
