// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.meshing;

import star.base.neo.ClientServerObjectKey;

/** An auto-mesh operation on a 2D geometry. */
public class AutoMeshOperation2d extends AutoMeshOperation {

  public AutoMeshOperation2d(ClientServerObjectKey key) {
    super(key);
  }
}
