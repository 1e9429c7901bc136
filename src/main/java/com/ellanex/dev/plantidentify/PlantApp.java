/*
 * Application class that gives WorkManager a configuration built on the Hilt worker factory and
 * wires up Firebase Remote Config at startup. onCreate stores the default FirebaseRemoteConfig in
 * RemoteConfigManager, reads key and value pairs from res/xml/remote_config into a map of
 * defaults, sets them, then starts a fetch. On success, FetchCompleteListener reads the stored
 * instance back from RemoteConfigManager, so the assignment has to happen before the fetch.
 * workerFactory must be assigned before WorkManager asks for its configuration.
 */
package com.ellanex.dev.plantidentify;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import app.di.BaseApp;
import app.billing.RemoteConfigManager;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PlantApp extends BaseApp implements Configuration.Provider {

  /**
   * Null until assigned; getWorkManagerConfiguration throws UninitializedPropertyAccessException
   * while it is still null.
   */
  public HiltWorkerFactory workerFactory;

  @Override
  public Configuration getWorkManagerConfiguration() {
    final Configuration.Builder builder = new Configuration.Builder();
    HiltWorkerFactory factory = workerFactory;
    if (factory == null) {
      // This Kotlin helper always throws, so the throw null after it is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
      throw null;
    }
    builder.setWorkerFactory(factory);
    // 6 is android.util.Log.ERROR
    builder.setMinimumLoggingLevel(6);
    Configuration configuration = builder.build();
    Intrinsics.checkNotNullExpressionValue(configuration, "if (BuildConfig.DEBUG) {\u2026       .build()\n        }");
    return configuration;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    FirebaseRemoteConfig remoteConfig;
    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    FirebaseRemoteConfig defaultConfig = FirebaseRemoteConfig.getInstance(firebaseApp);
    Intrinsics.checkNotNullExpressionValue(defaultConfig, "FirebaseRemoteConfig.getInstance()");
    remoteConfig = defaultConfig;
    RemoteConfigManager manager = RemoteConfigManager.getInstance();
    Intrinsics.checkNotNullExpressionValue(manager, "RemoteConfig.getInstance()");
    // Assigned before the fetch below, because the completion listener reads manager.remoteConfig
    // and would otherwise see whatever value it held earlier.
    manager.remoteConfig = remoteConfig;
    /**Set defaults**/
    int xml = R.xml.remote_config; // resource(xml) file from res/xml/remote_config
    Map<String,String> returnDefaults = new HashMap<String, String>();
    // Declared outside the try so that the finally block can close it on both success and failure.
    XmlResourceParser parser = null;
    try {
      Context context = this;
      String name;
      Resources resources = context.getResources();
      if (resources == null) {
        Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
      } else {
        parser = resources.getXml(xml);

        // Walk the events one at a time. For entry, key a, value b: START_TAG key sets currentTag,
        // TEXT a stores key, END_TAG clears currentTag, the value tag does the same for b, and
        // END_TAG entry puts a to b.
        int xmlEventType = parser.getEventType();

        String key = null;
        String value = null;
        String currentTag = null;

        while (xmlEventType != XmlPullParser.END_DOCUMENT) {
          switch (xmlEventType) {
            case XmlPullParser.START_TAG:
              currentTag = parser.getName();
              break;
            case XmlPullParser.TEXT:
              // Text that follows an END_TAG is ignored because currentTag was cleared. Text under
              // any tag other than key or value only logs a warning.
              if (currentTag != null) {
                switch (currentTag) {
                  case "key":
                    key = parser.getText();
                    break;
                  case "value":
                    value = parser.getText();
                    break;
                  default:
                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                    break;
                }
              }
              break;
            case XmlPullParser.END_TAG:
              name = parser.getName();
              if (name.equals("entry")) {
                // An entry lacking either part is dropped with a warning. A key that repeats
                // overwrites the earlier value in the HashMap.
                if (key != null && value != null) {
                  returnDefaults.put(key, value);
                } else {
                  Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                }

                // Reset after every entry, so a key from one entry never pairs with a value from
                // the next.
                key = null;
                value = null;
              }

              currentTag = null;
              break;
          }
          xmlEventType = parser.next();
        }
      }
    } catch (XmlPullParserException e) {
      // After a parse error, the entries read before it stay in returnDefaults and are still
      // applied as defaults below.
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
    } catch (IOException e) {
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
    } finally {
      if (parser != null) {
        parser.close();
      }
    }

    Map<String, String> map;
    map = returnDefaults;
    // Copied into a HashMap of Object values to match the parameter type of setDefaultsAsync. The
    // returned task is not awaited, so the fetch starts without waiting for the defaults to be
    // applied.
    remoteConfig.setDefaultsAsync(new HashMap<String, Object>(map));
    // Fetch immediately; FetchCompleteListener follows up once this completes.
    // The second argument is 0 here, whereas FetchCompleteListener passes the stored minimum fetch
    // interval.
    Task<Void> fetchTask = remoteConfig.fetch(0L);
    // The shared instance runs once this fetch completes, and calls fetchAndActivate only if the
    // fetch succeeded.
    OnCompleteListener<Void> listener = FetchCompleteListener.INSTANCE;
    fetchTask.addOnCompleteListener(listener);
  }
}
