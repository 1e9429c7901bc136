package app.billing;

import android.content.Context;

import com.ellanex.dev.plantidentify.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * Test set-up: Firebase for this test's application, remote config with the app's defaults
 * from res/xml/remote_config plus the given values, handed to RemoteConfigManager as PlantApp does.
 * No network: nothing is fetched.
 */
public final class RemoteConfigForTests {

    private RemoteConfigForTests() {
    }

    public static FirebaseRemoteConfig start(Context context, Map<String, Object> values) throws InterruptedException {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(context);   // from res/values/firebase.xml and the manifest's registrars
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        await(remoteConfig.setDefaultsAsync(R.xml.remote_config));
        if (!values.isEmpty()) {
            await(remoteConfig.setDefaultsAsync(merged(context, values)));
        }
        RemoteConfigManager.getInstance().remoteConfig = remoteConfig;
        return remoteConfig;
    }

    private static Map<String, Object> merged(Context context, Map<String, Object> values) {
        Map<String, Object> all = new java.util.HashMap<>();
        for (Map.Entry<String, com.google.firebase.remoteconfig.FirebaseRemoteConfigValue> entry
                : FirebaseRemoteConfig.getInstance().getAll().entrySet()) {
            all.put(entry.getKey(), entry.getValue().asString());
        }
        all.putAll(values);
        return all;
    }

    private static void await(Task<?> task) throws InterruptedException {
        while (!task.isComplete()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }
}
