// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

/** The kinds of value a field function or expression gives. */
public class FieldFunctionTypeOption {

  public enum Type {
    SCALAR
  }
}
