/** Short name for androidx.navigation.NavDirections under R8's member names: a() the arguments, b() the action id. */
package i.w;

import android.os.Bundle;
import androidx.navigation.NavDirections;

public interface l_2 extends NavDirections {
    Bundle a();
    int b();
    @Override default Bundle getArguments() { return a(); }
    @Override default int getActionId() { return b(); }
}
