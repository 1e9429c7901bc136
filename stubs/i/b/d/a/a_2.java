/** Short name for androidx.appcompat.content.res.AppCompatResources: getDrawable. */
package i.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {}
    public static Drawable a(Context context, int resId) { return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId); }
}
