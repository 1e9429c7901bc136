/** Short name for androidx.activity.result.ActivityResultCallback, with a() its onActivityResult. */
package i.a.e;

import androidx.activity.result.ActivityResultCallback;

public interface b<O> extends ActivityResultCallback<O> {
    void a(Object result);
    @Override default void onActivityResult(O result) { a(result); }
}
