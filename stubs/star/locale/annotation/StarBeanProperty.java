// Stand-in for the host program's annotation, written from what this module calls; not the host's code.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How the property sheet shows a property. */
@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanProperty {

  String display();

  String hint();

  int index() default 0;

  boolean expert() default false;

  String link() default "";

  Class<?> editor() default Object.class;
}
