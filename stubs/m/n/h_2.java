/** Short name for kotlin.collections.EmptyList: its INSTANCE, through the public CollectionsKt.emptyList(). */
package m.n;

import java.util.List;

public final class h_2 {
    private h_2() {}
    @SuppressWarnings("rawtypes")
    public static final List f = kotlin.collections.CollectionsKt.emptyList();
}
