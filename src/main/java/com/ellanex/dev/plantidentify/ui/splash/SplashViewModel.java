package com.ellanex.dev.plantidentify.ui.splash;

import androidx.lifecycle.SavedStateHandle;

import j.b.a.h.b;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;

/**
 * View-model of the splash screen, publishing its UI events through a channel.
 */
public final class SplashViewModel extends b {
  public final Channel<UiEvent> mutableEvents;
  public final Flow<UiEvent> events;

  public SplashViewModel(SavedStateHandle state) {
    this.mutableEvents = k.a.a.c.a_2.a(0, null, null, 7);
    this.events = k.a.a.c.a_2.Z(mutableEvents);
  }

  /**
   * Starts the splash timer; Finished follows once it runs out (see SplashTimer.kt). Called on
   * every start of the screen; the screen's navigation guard ignores a repeated Finished.
   */
  public final void startAnimation() {
    SplashTimerKt.launchSplashTimer(this);
  }

  /**
   * Events are one-shot signals sent through mutableEvents and read from events. Finished carries
   * no data, so its shared INSTANCE is enough.
   */
  public static abstract class UiEvent {
    public UiEvent() {
    }

    public static final class Finished extends UiEvent {
      public static final Finished INSTANCE = new Finished();

      public Finished() {
        super();
      }
    }
  }
}
