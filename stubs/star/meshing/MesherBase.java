// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A mesher of an auto-mesh operation. */
public abstract class MesherBase extends ClientServerObject {

  public enum MesherType {
    SURFACE_MESHER
  }

  public MesherBase(ClientServerObjectKey key) {
    super(key);
  }

  public abstract MesherType getMesherType();
}
