// Stand-in for the host program's annotation, written from what this module calls; not the host's code.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The name, hint and icon the host shows for a class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface StarBean {

  String display();

  String hint();

  String visualId() default "";
}
