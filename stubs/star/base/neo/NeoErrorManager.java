// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.base.neo;

/** Reports errors to the user: here, one line on standard error. Nothing is thrown. */
public class NeoErrorManager {

  private static final NeoErrorManager SINGLETON = new NeoErrorManager();

  public static NeoErrorManager getSingleton() {
    return SINGLETON;
  }

  public void notify(Throwable e) {
    System.err.println("Error: " + e.getMessage());
  }
}
