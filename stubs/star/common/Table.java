// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A table of values, such as a mesh size table. */
public class Table extends ClientServerObject {

  public Table(ClientServerObjectKey key) {
    super(key);
  }
}
