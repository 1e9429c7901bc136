/** Short name for androidx.fragment.app.Fragment, as a base class. */
package i.p.b;

public abstract class m_2 extends androidx.fragment.app.Fragment {}
