// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObject;

/** An option with one selected element, first taken from the key's "Selected" value. */
public class EnumeratedOption<T> extends ClientServerObject {

  public static final String SELECTED = "Selected";

  public EnumeratedOption(ClientServerObjectKey key) {
    super(key);
  }

  @SuppressWarnings("unchecked")
  public T getSelectedElement() {
    return (T) get(SELECTED);
  }

  public EnumeratedOptionInput<T> getSelectedInput() {
    return new EnumeratedOptionInput<T>(getSelectedElement());
  }

  /** Selects the input's element, tells the property listeners, then the changed observers. */
  public void setSelectedInput(EnumeratedOptionInput<T> input) {
    set(SELECTED, input.getSelectedElement());
    getChangedObservable().notifyObservers();
  }
}
