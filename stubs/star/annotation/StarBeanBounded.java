// Stand-in for the host program's annotation, written from what this module calls; not the host's code.
package star.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The range the property sheet allows for a number property. */
@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanBounded {

  double min() default Double.NEGATIVE_INFINITY;

  boolean includeMin() default true;

  double max() default Double.POSITIVE_INFINITY;

  boolean includeMax() default true;
}
