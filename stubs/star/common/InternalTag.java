// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A tag the host attaches to objects for its own use. */
public class InternalTag extends ClientServerObject {

  public InternalTag(ClientServerObjectKey key) {
    super(key);
  }
}
