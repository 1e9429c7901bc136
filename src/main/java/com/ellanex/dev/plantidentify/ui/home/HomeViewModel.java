/*
 * Home screen view model with no saved state: it holds the event source built by a_2 calls, an
 * isReady flag and two singleton home events.
 */
package com.ellanex.dev.plantidentify.ui.home;

import g.a.d2.f;
import g.a.e2.c;

import k.a.a.c.a_2;

public final class HomeViewModel extends j.b.a.h.b {

    public final f<HomeEvent> eventChannel;
    public final c<HomeEvent> eventFlow;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean isReady;

    public HomeViewModel() {
        eventChannel = a_2.a(0, null, null, 7);
        eventFlow = a_2.Z(eventChannel);
    }

    public abstract static class HomeEvent {
        public static final class OpenScanEvent extends HomeEvent {
            /**
             * Shared instance; neither singleton event overrides equals, so comparisons are by
             * identity.
             */
            public static final OpenScanEvent instance = new OpenScanEvent();

            public OpenScanEvent() {
                super();
            }
        }

        public static final class PickEvent extends HomeEvent {
            public static final PickEvent instance = new PickEvent();

            public PickEvent() {
                super();
            }
        }

        public HomeEvent() {
        }
    }
}
