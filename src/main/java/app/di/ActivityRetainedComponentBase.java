package app.di;

/** Base for the activity-retained component, aggregating its entry points. */
public abstract class ActivityRetainedComponentBase
    implements k.a.a.b.a_2,
        k.a.a.c.d.a_2.a_3,
        k.a.a.c.d.b.d,
        k.a.b.a_2 {}
