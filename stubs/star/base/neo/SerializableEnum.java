// Stand-in for the host program's interface, written from what this module calls; not the host's code.
package star.base.neo;

/** An enum stored by its value. */
public interface SerializableEnum {

  int getValue();
}
