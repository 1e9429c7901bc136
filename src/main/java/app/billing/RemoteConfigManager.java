package app.billing;

import j.e.d.v.g_2;

public class RemoteConfigManager {

    public static RemoteConfigManager instance = null;
    public g_2 remoteConfig;


    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }
}
