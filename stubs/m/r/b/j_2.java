/** Short name for kotlin.jvm.internal.Intrinsics: the equality and null checks the code calls. */
package m.r.b;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    private j_2() {}
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void b(Object value, String expression) { Intrinsics.checkExpressionValueIsNotNull(value, expression); }
    public static void c(Object value) { Intrinsics.checkNotNull(value); }
    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void e(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void f(Object value, String paramName) { Intrinsics.checkParameterIsNotNull(value, paramName); }
}
