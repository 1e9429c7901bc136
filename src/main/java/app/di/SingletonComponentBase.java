package app.di;

/** Base for the application-wide component. */
public abstract class SingletonComponentBase implements Injector, k.a.a.c.d.b.b_2, k.a.b.a_2 {}
