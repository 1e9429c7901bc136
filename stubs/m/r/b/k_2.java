/** Short name for kotlin.jvm.internal.Lambda: the base class of the code's function objects. */
package m.r.b;

public abstract class k_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public k_2(int arity) { super(arity); }
}
