// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.meshing;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** Holds the meshers of an auto-mesh operation. */
public class MesherManager extends ClientServerObject {

  public MesherManager(ClientServerObjectKey key) {
    super(key);
  }

  public Collection<MesherBase> getObjects() {
    Collection<MesherBase> meshers = new ArrayList<>();
    for (Object child : getChildren()) {
      meshers.add((MesherBase) child);
    }
    return meshers;
  }
}
