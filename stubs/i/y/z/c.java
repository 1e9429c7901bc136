/** Short name for androidx.room.util.StringUtil: appendPlaceholders. */
package i.y.z;

public final class c {
    private c() {}
    public static void a(StringBuilder builder, int count) { androidx.room.util.StringUtil.appendPlaceholders(builder, count); }
}
