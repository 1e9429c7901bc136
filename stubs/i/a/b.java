/** Short name for androidx.activity.OnBackPressedCallback, as a base class. */
package i.a;

public abstract class b extends androidx.activity.OnBackPressedCallback {
    public b(boolean enabled) { super(enabled); }
}
