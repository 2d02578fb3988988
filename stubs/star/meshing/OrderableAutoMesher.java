// Stand-in for the host program's interface, written from what this module calls; not the host's code.
package star.meshing;

/** An auto mesher placed in the meshing order by its order number. */
public interface OrderableAutoMesher {

  int getOrder();
}
