// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** Holds a continuum's reference values, one child of each class. */
public class ReferenceValueManager extends ClientServerObject {

  public ReferenceValueManager(ClientServerObjectKey key) {
    super(key);
  }

  /** The child of that class, or null. */
  public Object get(Class<?> valueClass) {
    for (Object child : getChildren()) {
      if (valueClass.isInstance(child)) {
        return child;
      }
    }
    return null;
  }
}
