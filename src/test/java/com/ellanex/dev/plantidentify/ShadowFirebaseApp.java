package com.ellanex.dev.plantidentify;

import com.google.firebase.FirebaseApp;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric starts none of the manifest's content providers, so FirebaseInitProvider never
 * initialises the default FirebaseApp before PlantApp.onCreate asks for it. This does what that
 * provider does (options from res/values/firebase.xml) on the first FirebaseApp.getInstance().
 * Used with @Config(shadows = ShadowFirebaseApp.class, instrumentedPackages = "com.google.firebase").
 */
@Implements(FirebaseApp.class)
public class ShadowFirebaseApp {
    @Implementation
    protected static FirebaseApp getInstance() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        return FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME);
    }
}
