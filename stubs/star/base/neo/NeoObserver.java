// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.base.neo;

public abstract class NeoObserver {

  public abstract void update(NeoSubject subject, Object arg);
}
