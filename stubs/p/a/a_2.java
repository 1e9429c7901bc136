/** Short name for timber.log.Timber: the failure log the code writes (error level). */
package p.a;

public final class a_2 {
    private a_2() {}
    public static void a(String message) { timber.log.Timber.e(message); }
}
