// Stand-in for the host program's annotation, written from what this module calls; not the host's code.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The text shown for a field or enum constant. */
@Retention(RetentionPolicy.RUNTIME)
public @interface StarField {

  String value();
}
