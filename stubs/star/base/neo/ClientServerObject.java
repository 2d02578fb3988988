// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.base.neo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import star.locale.annotation.StarBean;

/**
 * An object of the host's object tree: named values, named children and a parent.
 */
public class ClientServerObject {

  final ClientServerObjectKey _key;
  private final Map<String, Object> _values;
  private final Map<String, ClientServerObject> _children;
  private ClientServerObject _parent;
  private final PropertyChangeSupport _propertyChangeSupport = new PropertyChangeSupport(this);
  private final NeoSubject _changedObservable = new NeoSubject();

  public ClientServerObject(ClientServerObjectKey key) {
    _key = key;
    _values = new LinkedHashMap<>(key._values);
    _children = new LinkedHashMap<>(key._children);
    for (ClientServerObject child : _children.values()) {
      child._parent = this;
    }
  }

  public ClientServerObject getParent() {
    return _parent;
  }

  /** The named child, or else the object stored under that name by set. */
  public ClientServerObject getClientServerObject(String name) {
    ClientServerObject child = _children.get(name);
    return child != null ? child : (ClientServerObject) _values.get(name);
  }

  public boolean getBoolean(String name) {
    return Boolean.TRUE.equals(_values.get(name));
  }

  public int getInt(String name) {
    Object value = _values.get(name);
    return value == null ? 0 : ((Number) value).intValue();
  }

  public double getDouble(String name) {
    Object value = _values.get(name);
    return value == null ? 0.0 : ((Number) value).doubleValue();
  }

  /** The stored value, as the host reads it. */
  public Object get(String name) {
    return _values.get(name);
  }

  public Enum<?> getEnum(String name, Class<? extends Enum<?>> enumClass) {
    return enumClass.cast(_values.get(name));
  }

  /** Stores a boolean, number, enum, String or object reference and tells the listeners. */
  public void set(String name, Object value) {
    _values.put(name, value);
    firePropertyChange(name);
  }

  protected void firePropertyChange(String property) {
    _propertyChangeSupport.firePropertyChange(new PropertyChangeEvent(this, property, null, null));
  }

  public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
    _propertyChangeSupport.addPropertyChangeListener(property, listener);
  }

  public NeoSubject getChangedObservable() {
    return _changedObservable;
  }

  public Collection<Object> getChildren() {
    return new ArrayList<Object>(_children.values());
  }

  public boolean isEmpty() {
    return getChildren().isEmpty();
  }

  /** The name a journal (macro) uses for this object. */
  public String asJournalSymbol() {
    return Character.toLowerCase(_key._name.charAt(0)) + _key._name.substring(1);
  }

  public String journalChild(ClientServerObject child) {
    return asJournalSymbol() + ".getObject(\"" + child._key._name + "\")";
  }

  /** The class's StarBean display text; an object without one shows its own name. */
  public String getDisplayName() {
    StarBean bean = getClass().getAnnotation(StarBean.class);
    return bean != null ? bean.display() : _key._name;
  }
}
