/** Short name for androidx.fragment.app.DialogFragment, as a base class. */
package i.p.b;

public abstract class l_2 extends androidx.fragment.app.DialogFragment {}
