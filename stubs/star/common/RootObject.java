// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** The top of the host's object tree. */
public class RootObject extends ClientServerObject {

  public RootObject(ClientServerObjectKey key) {
    super(key);
  }

  /** The root object above the given object. */
  public static RootObject getInstance(ClientServerObject object) {
    while (object.getParent() != null) {
      object = object.getParent();
    }
    return (RootObject) object;
  }
}
