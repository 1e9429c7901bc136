package app.di;

import app.subscription.ui.MainActivityInjector;

/** Base for the activity component, aggregating its entry points. */
public abstract class ActivityComponentBase
    implements
        MainActivityInjector,
        k.a.a.c.c.a_2,
        k.a.a.c.d.e.a_2,
        k.a.b.a_2 {}
