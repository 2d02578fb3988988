// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.base.neo;

import java.util.ArrayList;
import java.util.List;

/** The changed-observable of one object. */
public class NeoSubject {

  private final List<NeoObserver> _observers = new ArrayList<>();

  public void addObserver(NeoObserver observer) {
    _observers.add(observer);
  }

  public void notifyObservers() {
    for (NeoObserver observer : new ArrayList<>(_observers)) {
      observer.update(this, null);
    }
  }
}
