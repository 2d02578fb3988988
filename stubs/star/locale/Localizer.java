// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.locale;

import star.locale.annotation.StarField;

/** Gives the text of a field's StarField annotation. */
public class Localizer {

  /** The StarField text on the calling class's field (or enum constant) of that name. */
  public static String getField(String name) {
    Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
    try {
      return caller.getDeclaredField(name).getAnnotation(StarField.class).value();
    } catch (NoSuchFieldException e) {
      throw new IllegalArgumentException("No field " + name + " in " + caller.getName(), e);
    }
  }
}
