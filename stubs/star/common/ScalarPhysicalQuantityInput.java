// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

/** The input of a scalar quantity: a constant value or an expression definition. */
public class ScalarPhysicalQuantityInput {

  private final Double _value;
  private final String _definition;

  /** A constant value. */
  public ScalarPhysicalQuantityInput(double value) {
    _value = value;
    _definition = Double.toString(value);
  }

  /** An expression, evaluated by the host's solver. */
  public ScalarPhysicalQuantityInput(String definition) {
    _value = null;
    _definition = definition;
  }

  /** The constant value, or null for an expression. */
  public Double isConstantValue() {
    return _value;
  }

  public String getDefinition() {
    return _definition;
  }
}
