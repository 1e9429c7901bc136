/*
 * View model for the browser screen: it holds the address to show, taken from the saved "url"
 * entry or the Wikipedia main page, plus an events field and an eventFlow built from it.
 */
package com.ellanex.dev.plantidentify.ui.browser;

import androidx.annotation.NonNull;

import g.a.d2.f;
import g.a.e2.c;

import androidx.lifecycle.SavedStateHandle;

import app.base.arch.viewmodel.BaseViewModel;

import m.r.b.j_2;

public final class BrowserViewModel extends BaseViewModel
{
    private static final String DEFAULT_URL = "https://en.wikipedia.org/wiki/Main_Page";

    public final String url;
    public final f<Event> events = k.a.a.c.a_2.a(0, null, null, 7);
    /**
     * Built from events, so that field must stay declared above this one; field initialisers run
     * top to bottom.
     */
    public final c<Event> eventFlow = k.a.a.c.a_2.Z(events);

    public BrowserViewModel(@NonNull SavedStateHandle state)
    {
        super();
        j_2.e(state, "state");
        String url = (String) state.get("url");
        // A missing or null "url" entry falls back to DEFAULT_URL, so url is never null after
        // construction.
        if (url == null) url = DEFAULT_URL;
        j_2.d(url, "state.get<String>(\"url\") ?: DEFAULT_URL");
        this.url = url;
    }

    /**
     * Base class for all browser events
     */
    public static abstract class Event
    {
        /**
         * Indicates idle state
         */
        final public static class Idle extends Event
        {
            final public static Idle INSTANCE = new Idle();
            public Idle() { super(); }
        }
    }
}
