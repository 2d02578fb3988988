// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.coremodule.objectselector;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObject;

/** The objects chosen in an object selector. */
public class ObjectSelectorInput {

  private final SelectorDescriptor _descriptor;

  public ObjectSelectorInput(SelectorDescriptor descriptor) {
    _descriptor = descriptor;
  }

  /** The selected objects, in order; empty when none is selected. */
  public Collection<ClientServerObject> getSelectedInstances() {
    return new ArrayList<>(_descriptor._selected);
  }
}
