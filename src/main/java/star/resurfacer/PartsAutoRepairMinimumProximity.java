/*
 * Stores one floating-point setting, the minimum proximity for automatic surface repair, under a
 * string key through the inherited get and set calls. It reports the fixed position 40 through
 * getOrder.
 */
package star.resurfacer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.OrderableMeshControl;

/**
 * Stores the minimum allowed proximity before automatic surface repair
 * is invoked.
 */
@StarBean(
  display = "Auto-Repair Minimum Proximity",
  hint = "Minimum allowed proximity before invoking automatic surface repair"
)
public class PartsAutoRepairMinimumProximity  //  order=40
                   extends ClientServerObject
                   implements OrderableMeshControl {
  public final static int ORDER = 40;

  public PartsAutoRepairMinimumProximity(ClientServerObjectKey key) {
    super(key);
  }

  @StarBeanProperty(
    display = "Minimum Proximity",
    hint = "Minimum allowed proximity before invoking automatic surface repair"
  )
  public double getAutomaticSurfaceRepairMinimumProximity() {
    return getDouble("AutomaticSurfaceRepairMinimumProximity");
  }
  /**
   * No bounds or sign check is made: zero and negative values are stored as given.
   */
  public void setAutomaticSurfaceRepairMinimumProximity(double value) {
    set("AutomaticSurfaceRepairMinimumProximity", value);
  }

  @Override
  public int getOrder() {
    return ORDER;
  }
}
