/** Short name for kotlin.collections.CollectionsKt: first(List). */
package m.n;

import java.util.List;

public final class e {
    private e() {}
    public static <T> T i(List<? extends T> list) { return kotlin.collections.CollectionsKt.first(list); }
}
