/** Short name for kotlin.jvm.functions.Function2, as a type. */
package m.r.a;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {}
