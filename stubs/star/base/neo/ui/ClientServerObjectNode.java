// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.base.neo.ui;

import java.util.HashMap;
import java.util.Map;

import star.base.neo.ClientServerObject;

/**
 * A node of the host's object tree with a property sheet over one object. The host also uses the
 * second object of the two-object form for the node's own children; the stand-in draws no tree.
 */
public class ClientServerObjectNode {

  private final ClientServerObject _bean;
  private final Map<String, Boolean> _writeAllowed = new HashMap<>();

  public ClientServerObjectNode(ClientServerObject bean) {
    _bean = bean;
  }

  public ClientServerObjectNode(ClientServerObject bean, ClientServerObject children) {
    this(bean);
  }

  public ClientServerObject getBean() {
    return _bean;
  }

  public void setPropertyWriteAllowed(String property, boolean allowed) {
    _writeAllowed.put(property, allowed);
  }

  /** Whether the property sheet lets the user edit the property. */
  public boolean isPropertyWriteAllowed(String property) {
    return _writeAllowed.getOrDefault(property, true);
  }
}
