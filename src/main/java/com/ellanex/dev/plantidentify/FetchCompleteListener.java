/*
 * Completion callback for a Remote Config fetch. When the task succeeded, it takes the
 * FirebaseRemoteConfig held by RemoteConfigManager and starts fetchAndActivate on it. A failed
 * task is ignored, and the result of the new task is not observed.
 */
package com.ellanex.dev.plantidentify;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.billing.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class FetchCompleteListener<TResult> implements OnCompleteListener<Void> {

  /**
   * One shared stateless instance, so a new listener per fetch is never needed.
   */
  public static final FetchCompleteListener INSTANCE = new FetchCompleteListener();

  @Override
  public final void onComplete(Task<Void> task) {
    Intrinsics.checkNotNullParameter(task, "task");
    if (task.isSuccessful()) {
      RemoteConfigManager manager = RemoteConfigManager.getInstance();
      Intrinsics.checkNotNullExpressionValue(manager, "RemoteConfig.getInstance()");
      FirebaseRemoteConfig remoteConfig = manager.remoteConfig;
      remoteConfig.fetchAndActivate();
    }
  }
}
