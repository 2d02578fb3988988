// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A part size given relative to the base size or as an absolute value. */
public class PartsRelativeOrAbsoluteSize extends ClientServerObject {

  public PartsRelativeOrAbsoluteSize(ClientServerObjectKey key) {
    super(key);
  }
}
