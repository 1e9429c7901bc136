package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.ellanex.dev.plantidentify.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test set-up: Firebase as PlantApp starts it (the registrars a merged manifest would list), remote
 * config with the app's defaults from res/xml/remote_config plus the given values, handed to
 * RemoteConfigManager. No network: nothing is fetched.
 */
public final class RemoteConfigForTests {

    private RemoteConfigForTests() {
    }

    public static FirebaseRemoteConfig start(Context context, Map<String, Object> values) throws InterruptedException {
        ServiceInfo discovery = new ServiceInfo();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.packageName = context.getPackageName();
        discovery.metaData = new Bundle();
        for (String registrar : new String[]{"com.google.firebase.remoteconfig.RemoteConfigRegistrar",
                "com.google.firebase.abt.component.AbtRegistrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                "com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar,
                    "com.google.firebase.components.ComponentRegistrar");
        }
        shadowOf(context.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build());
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
