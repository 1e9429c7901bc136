/** Short name for kotlin.jvm.functions.Function1, as a type. */
package m.r.a;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {}
