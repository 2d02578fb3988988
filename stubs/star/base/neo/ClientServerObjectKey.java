// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.base.neo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host's record of one object: its name, its named values and its named child objects, set up
 * before the object is constructed.
 */
public class ClientServerObjectKey {

  final String _name;
  final Map<String, Object> _values = new LinkedHashMap<>();
  final Map<String, ClientServerObject> _children = new LinkedHashMap<>();

  public ClientServerObjectKey(String name) {
    _name = name;
  }

  /** Stores a named value. */
  public ClientServerObjectKey with(String name, Object value) {
    _values.put(name, value);
    return this;
  }

  /** Adds a child object under the name of its own key. */
  public ClientServerObjectKey with(ClientServerObject child) {
    _children.put(child._key._name, child);
    return this;
  }
}
