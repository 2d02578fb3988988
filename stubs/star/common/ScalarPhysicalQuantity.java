// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A scalar quantity; its input starts as the constant in the key's "Value". */
public class ScalarPhysicalQuantity extends ClientServerObject {

  private ScalarPhysicalQuantityInput _input = new ScalarPhysicalQuantityInput(getDouble("Value"));

  public ScalarPhysicalQuantity(ClientServerObjectKey key) {
    super(key);
  }

  public ScalarPhysicalQuantityInput getInput() {
    return _input;
  }

  public void setInput(ScalarPhysicalQuantityInput input) {
    _input = input;
    firePropertyChange("Input");
  }

  public void setValue(double value) {
    setInput(new ScalarPhysicalQuantityInput(value));
  }

  /** The constant value, without units; NaN while the input is an expression. */
  public double getRawValue() {
    Double value = _input.isConstantValue();
    return value == null ? Double.NaN : value;
  }
}
