/** Short name for kotlin.coroutines.jvm.internal.DebugMetadata (an annotation can't extend another: the same elements, descriptive only). */
package m.p.j.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e {
    String c() default "";
    String f() default "";
    int[] l() default {};
    String m() default "";
}
