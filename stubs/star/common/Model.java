// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A physics or meshing model of a continuum. */
public class Model extends ClientServerObject {

  public Model(ClientServerObjectKey key) {
    super(key);
  }
}
