// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

/** One choice of an enumerated option, as the property sheet hands it on. */
public class EnumeratedOptionInput<T> {

  private final T _element;

  public EnumeratedOptionInput(T element) {
    _element = element;
  }

  public T getSelectedElement() {
    return _element;
  }
}
