/** Short name for Hilt's ViewComponentManager.FragmentContextWrapper (constructors not public): wraps the one FragmentComponentManager.createContextWrapper makes. */
package k.a.a.c.d;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class f extends ContextWrapper {
    public f(Context base, Fragment fragment) { super(FragmentComponentManager.createContextWrapper(base, fragment)); }
    public f(LayoutInflater inflater, Fragment fragment) { super(FragmentComponentManager.createContextWrapper(inflater, fragment)); }
}
