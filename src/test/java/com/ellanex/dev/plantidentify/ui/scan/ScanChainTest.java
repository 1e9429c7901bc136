/*
 * Runs ScanViewModel.startScan against a LocalPlantService started for each test, with a
 * WorkManager rebuilt around one daemon task thread. It then polls the work tagged "Identify"
 * until it finishes. The output_result string array holds one ";;;"-separated record per result.
 * The tests check a succeeded chain's records, that two differently coloured photos give different
 * first plants, and that a file that is not an image ends the work failed with no output. setUp
 * must run before scan, and tearDown closes the service and clears the delegate.
 */
package com.ellanex.dev.plantidentify.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import com.ellanex.dev.plantidentify.stubs.LocalPlantService;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scan view model's work chain (upload, identify, info) against the local plant service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanChainTest {
    /**
     * One thread serves every WorkManager built in a test, so queued tasks run one at a time.
     */
    private final ExecutorService taskThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "work-task");
        thread.setDaemon(true);                                   // WorkManager may still post to it
        return thread;
    });
    private LocalPlantService service;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The service is started and the settings pointed at it before WorkManager exists, so the
        // chain talks to it.
        service = LocalPlantService.start().pointSettingsHere();
        freshWorkManager();
    }

    private void freshWorkManager() {
        app = RuntimeEnvironment.getApplication();
        // setExecutor(Runnable::run) runs each worker inline on the thread that dispatches it, and
        // setDefaultProcessName makes this process the default one.
        Configuration config = new Configuration.Builder()
                .setTaskExecutor(taskThread).setExecutor(Runnable::run)
                .setDefaultProcessName(Application.getProcessName()).build();   // run work in this process
        // a fresh WorkManager (in-memory database) for each test; the workers run on the task thread
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(taskThread), true));
    }

    @After
    public void tearDown() {
        service.close();
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void scanOfAPhotoEndsWithTheIdentifiedPlantAndItsExtract() throws Exception {
        WorkInfo info = scan(photo(Color.GREEN));
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        String[] results = info.getOutputData().getStringArray("output_result");
        // A successful chain yields between 2 and 5 results.
        assertTrue(results.length > 1 && results.length <= 5);
        String[] first = results[0].split(";;;");
        assertEquals(5, first.length);                    // name, score, family, thumb, extract
        assertTrue(first[4].startsWith(first[0]));        // the wiki extract of that name
        // The whole chain uploads the photo once.
        assertEquals(1, service.uploadCount());
    }

    @Test
    public void twoPhotosGetTheirOwnPlants() throws Exception {
        String first = scan(photo(Color.GREEN)).getOutputData().getStringArray("output_result")[0].split(";;;")[0];
        freshWorkManager();                                // the chain is unique work: start anew
        String second = scan(photo(Color.BLUE)).getOutputData().getStringArray("output_result")[0].split(";;;")[0];
        assertNotEquals(first, second);
    }

    @Test
    public void refusedUploadEndsWithoutResult() throws Exception {
        // A file with a .jpg name but text content, so the upload is refused and the chain fails.
        File notAnImage = File.createTempFile("note", ".jpg");
        Files.write(notAnImage.toPath(), "no image".getBytes());
        WorkInfo info = scan(Uri.fromFile(notAnImage).toString());
        assertEquals(WorkInfo.State.FAILED, info.getState());
        assertNull(info.getOutputData().getStringArray("output_result"));
    }

    private String photo(int color) throws Exception {
        // A 32 by 32 photo of a single colour, saved as JPEG at quality 90; different colours give
        // the service different images.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file).toString();
    }

    private WorkInfo scan(String uri) throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("uri", uri);
        // The second argument is passed as null.
        ScanViewModel viewModel = new ScanViewModel(app, null, new SavedStateHandle(args));
        viewModel.startScan();
        WorkInfo info = null;
        // Up to 400 passes, each advancing the looper clock by 1 s and sleeping 25 ms. The last
        // info is returned even if it is null or unfinished, and the caller's assertions then
        // fail.
        for (int i = 0; i < 400 && (info == null || !info.getState().isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // get() blocks on the returned future; the first work info with the tag is taken.
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag("Identify").get();
            info = infos.isEmpty() ? null : infos.get(0);
            Thread.sleep(25);
        }
        return info;
    }
}
