/** Short name for androidx.viewpager.widget.PagerAdapter, as a base class. */
package i.e0.a;

public abstract class a_2 extends androidx.viewpager.widget.PagerAdapter {}
