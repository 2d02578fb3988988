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
  public <T> T get(Class<T> valueClass) {
    for (Object child : getChildren()) {
      if (valueClass.isInstance(child)) {
        return valueClass.cast(child);
      }
    }
    return null;
  }
}
