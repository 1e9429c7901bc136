package app.di;

/** Base for the view model component. */
public abstract class ViewModelComponentBase
    implements k.a.a.c.c.d.b, k.a.b.a_2 {}
