// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A continuum, holding its "ModelManager" and "ReferenceValues" children. */
public class MeshContinuum extends ClientServerObject {

  public MeshContinuum(ClientServerObjectKey key) {
    super(key);
  }

  public ReferenceValueManager getReferenceValues() {
    return (ReferenceValueManager) getClientServerObject("ReferenceValues");
  }
}
