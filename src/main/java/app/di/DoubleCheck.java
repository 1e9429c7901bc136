package app.di;

/**
 * The reentrancy check of Dagger's DoubleCheck for the scoped fields of AppComponent (private in
 * the served Dagger 2.41, whose generated code no longer calls it).
 */
final class DoubleCheck {
    private DoubleCheck() {
    }

    /**
     * A build that, through a recursive call, already stored a different instance is an error.
     */
    static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isReentrant = !(currentInstance instanceof dagger.internal.MemoizedSentinel);
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException("A recursive build stored " + currentInstance
                + " before this one built " + newInstance);
        }
        return newInstance;
    }
}
