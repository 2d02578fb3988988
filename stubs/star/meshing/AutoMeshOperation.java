// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A meshing operation run by its meshers, held in its "Meshers" child. */
public class AutoMeshOperation extends ClientServerObject {

  public AutoMeshOperation(ClientServerObjectKey key) {
    super(key);
  }

  public MesherManager getMeshers() {
    return (MesherManager) getClientServerObject("Meshers");
  }
}
