// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.base.neo;

/** An error caused by the user's input. */
public class UserException extends Exception {

  public UserException(String message) {
    super(message);
  }
}
