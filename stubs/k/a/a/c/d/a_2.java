/** Short name for dagger.hilt.android.internal.managers.ActivityComponentManager: constructor and generatedComponent; a_3 its builder entry point. */
package k.a.a.c.d;

import android.app.Activity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) { super(activity); }
    public Object e() { return generatedComponent(); }
    public interface a_3 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {}
}
