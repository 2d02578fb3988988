// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A function defined over the mesh. */
public class FieldFunction extends ClientServerObject {

  public FieldFunction(ClientServerObjectKey key) {
    super(key);
  }
}
