/** Short name for a class R8 merged statics into: Room members, the SDK check, and the app's date-format and image-load helpers. */
package i.x;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {}
    public static boolean z(int sdk) { return Build.VERSION.SDK_INT >= sdk; }
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> i(Context context, Class<T> klass, String name) { return Room.databaseBuilder(context, klass, name); }
    public static int m(Cursor cursor, String name) { return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name); }
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object L(RoomDatabase db, Function1 block, Continuation continuation) { return androidx.room.RoomDatabaseKt.withTransaction(db, block, continuation); }
    // date formatted with pattern; bit 4 of defaults: the default locale
    public static String k(long date, String pattern, Locale locale, int defaults) {
        return new SimpleDateFormat(pattern, (defaults & 4) != 0 || locale == null ? Locale.getDefault() : locale).format(new Date(date));
    }
    // loads source into view with rounded corners; bit 4 of defaults: no placeholder, bit 8: no error drawable
    public static void D(ImageView view, Object source, int cornerRadius, int placeholder, int error, int defaults) {
        RequestBuilder<Drawable> request = Glide.with(view).load(source);
        if (cornerRadius > 0) request = request.transform(new CenterCrop(), new RoundedCorners(cornerRadius));
        if ((defaults & 4) == 0 && placeholder != 0) request = request.placeholder(placeholder);
        if ((defaults & 8) == 0 && error != 0) request = request.error(error);
        request.into(view);
    }
}
