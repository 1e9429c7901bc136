/** Short name for kotlin.text.StringsKt: startsWith/endsWith with their default (case-sensitive) flag. */
package m.w;

public final class e {
    private e() {}
    public static boolean A(String text, String prefix, boolean ignoreCase, int defaults) { return kotlin.text.StringsKt.startsWith(text, prefix, (defaults & 2) == 0 && ignoreCase); }
    public static boolean c(String text, String suffix, boolean ignoreCase, int defaults) { return kotlin.text.StringsKt.endsWith(text, suffix, (defaults & 2) == 0 && ignoreCase); }
}
