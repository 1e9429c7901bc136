/*
 * Lazily creates one shared holder on the first getInstance call; BillingFlowUtils reads its
 * remoteConfig field when that class loads.
 */
package app.billing;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigManager {

    public static RemoteConfigManager instance = null;
    public FirebaseRemoteConfig remoteConfig;


    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }
}
