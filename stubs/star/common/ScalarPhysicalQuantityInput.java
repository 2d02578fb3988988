// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

/** The input of a scalar quantity: a constant value or an expression definition. */
public class ScalarPhysicalQuantityInput {

  private final Double _value;

  /** A constant value. */
  public ScalarPhysicalQuantityInput(double value) {
    _value = value;
  }

  /** An expression; only the host's solver evaluates it, so the stand-in keeps no value for it. */
  public ScalarPhysicalQuantityInput(String definition) {
    _value = null;
  }

  /** The constant value, or null for an expression. */
  public Double isConstantValue() {
    return _value;
  }
}
