/** Short name for kotlinx.coroutines.Dispatchers: b_4, taken as Dispatchers.Default. */
package g.a;

import kotlinx.coroutines.CoroutineDispatcher;

public final class m0 {
    private m0() {}
    public static final CoroutineDispatcher b_4 = kotlinx.coroutines.Dispatchers.getDefault();
}
