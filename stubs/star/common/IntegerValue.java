// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** An integer given by an expression definition. */
public class IntegerValue extends ClientServerObject {

  public IntegerValue(ClientServerObjectKey key) {
    super(key);
  }

  public String getDefinition() {
    return (String) get("Definition");
  }

  public void setDefinition(String definition) {
    set("Definition", definition);
  }

  /** The object that owns the expression: this value itself holds its definition. */
  public ClientServerObject getQuantity() {
    return this;
  }
}
