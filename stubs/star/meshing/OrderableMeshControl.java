// Stand-in for the host program's interface, written from what this module calls; not the host's code.
package star.meshing;

/** A mesh control placed among the others by its order number. */
public interface OrderableMeshControl {

  int getOrder();
}
