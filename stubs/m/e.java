/** Short name for kotlin.NoWhenBranchMatchedException. */
package m;

public class e extends kotlin.NoWhenBranchMatchedException {}
