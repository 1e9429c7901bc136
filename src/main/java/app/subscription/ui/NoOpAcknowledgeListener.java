package app.subscription.ui;

import j.a.a.a.b;
import j.a.a.a.g_2;

import m.r.b.j_2;

public final class NoOpAcknowledgeListener implements b {
    public static final NoOpAcknowledgeListener INSTANCE;

    @Override
    public final void a(g_2 it) {
        j_2.e(it, "it");
    }

    static {
        INSTANCE = new NoOpAcknowledgeListener();
    }
}
