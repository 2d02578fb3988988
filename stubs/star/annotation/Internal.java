// Stand-in for the host program's annotation, written from what this module calls; not the host's code.
package star.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member the host keeps out of its user interface. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Internal {
}
