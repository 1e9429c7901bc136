/** Short name for androidx.lifecycle.ViewModelProvider: its Factory b, as a type. */
package i.t;

public final class s0 {
    private s0() {}
    public interface b extends androidx.lifecycle.ViewModelProvider.Factory {}
}
