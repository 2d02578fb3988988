// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** Holds the models of a continuum. */
public class ModelManager extends ClientServerObject {

  public ModelManager(ClientServerObjectKey key) {
    super(key);
  }

  /** The model of that class, or null when the continuum does not have it. */
  public Model hasModel(Class<? extends Model> modelClass) {
    for (Object child : getChildren()) {
      if (modelClass.isInstance(child)) {
        return modelClass.cast(child);
      }
    }
    return null;
  }
}
