package star.resurfacer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.OrderableMeshControl;

/**
 * Minimum proximity between two surface to invoke automatic surface repair
 *
 */
@StarBean(
  display =                "Minimum Proximity",
  hint =                   "Minimum surface proximity before performing "
  + "automatic surface repair."
  )
public class AutomaticSurfaceRepairMinimumProximity extends ClientServerObject implements OrderableMeshControl {

  /**
   * Creates instance
   * @param key
   */
  public AutomaticSurfaceRepairMinimumProximity(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Accessor for the double field
   * @return
   */
  @StarBeanProperty(
     display =           "Minimum Proximity",
     hint =              "Minimum allowed proximity before invoking "
     + "automatic surface repair"
     )
  public double getAutomaticSurfaceRepairMinimumProximity() {
    // The value is stored without bounds; the setter accepts any double, including a negative one.
    return this.getDouble("AutomaticSurfaceRepairMinimumProximity");
  }

  /**
   * Setter
   * @param value
   */
  public void setAutomaticSurfaceRepairMinimumProximity(double value) {
    this.set("AutomaticSurfaceRepairMinimumProximity", value);
  }

  /**
   * Order 40 is the lowest order in this group, so the proximity control comes before the area and
   * face-count controls.
   */
  public int getOrder() {
    return ORDER;
  }

  /**
   * Position of this control in the mesh control order
   */
  public static final int ORDER = 40;
}
