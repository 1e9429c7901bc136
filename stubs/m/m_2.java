/** Short name for kotlin.Unit: its value Unit.INSTANCE (Unit is final, so in type positions the code must name Unit). */
package m;

public final class m_2 {
    private m_2() {}
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
