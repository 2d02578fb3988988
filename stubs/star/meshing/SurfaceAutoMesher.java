// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.meshing;

import star.base.neo.ClientServerObjectKey;

/** A mesher that meshes surfaces. */
public class SurfaceAutoMesher extends MesherBase {

  public SurfaceAutoMesher(ClientServerObjectKey key) {
    super(key);
  }

  @Override
  public MesherType getMesherType() {
    return MesherType.SURFACE_MESHER;
  }
}
