// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.coremodule.objectselector;

/** Describes an object selector. */
public class ModelDescriptor {

  public enum SelectionType {
    Single
  }
}
