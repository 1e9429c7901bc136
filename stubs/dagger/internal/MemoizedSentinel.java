/*
 * Stand-in for dagger.internal.MemoizedSentinel, which the served Dagger (2.41) no longer has: the
 * marker a hand-written component keeps in a scoped field until the value is first built.
 */
package dagger.internal;

public final class MemoizedSentinel {}
