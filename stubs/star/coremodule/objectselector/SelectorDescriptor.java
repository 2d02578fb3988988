// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.coremodule.objectselector;

import java.util.ArrayList;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.common.FilterModel;

/**
 * Describes an object selector: the objects it offers (under a root, through a filter, shown by the
 * host's selector dialog, which the stand-in does not have) and the objects selected.
 */
public class SelectorDescriptor {

  final List<ClientServerObject> _selected;

  private SelectorDescriptor(List<ClientServerObject> selected) {
    _selected = selected;
  }

  public static class Builder {

    private final List<ClientServerObject> _selected = new ArrayList<>();

    public Builder(ClientServerObject root, FilterModel filter) {
    }

    /** Selects the objects; a null stands for no object. */
    public Builder selected(ClientServerObject... objects) {
      for (ClientServerObject object : objects) {
        if (object != null) {
          _selected.add(object);
        }
      }
      return this;
    }

    public Builder selectionType(ModelDescriptor.SelectionType type) {
      return this;
    }

    public SelectorDescriptor build() {
      return new SelectorDescriptor(_selected);
    }
  }
}
