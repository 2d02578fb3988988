/*
 * Holds the minimum number of faces a connected surface must have to be kept, as a single int
 * property read and written by name. The repair options objects list it among their children only
 * while the small-surface option uses face count. As a mesh control it reports order 55.
 */
package star.resurfacer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.OrderableMeshControl;

/**
 * Minimum number of faces for isolated surface to be saved
 *
 */
@StarBean(
  display =                "Minimum Connected Surface Face Count",
  hint =                   "Face count of smallest allowable connected "
                           + "surface.  Connected surfaces with less "
                           + "than the minimum number of faces will be "
                           + "deleted."
  )
public class AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount extends ClientServerObject implements OrderableMeshControl {

  public AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Accessors for the value
   * @return
   */
  @StarBeanProperty(
     display =           "Minimum Connected Surface Face Count",
     hint =              "Face count of smallest allowable connected "
                           + "surface.  Connected surfaces with less "
                           + "than the minimum number of faces will be "
                           + "deleted."
     )
  public int getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount() {
    // The getter and the setter must use the same property string, or reads would not see writes.
    return this.getInt("AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount");
  }

  /**
   * Setter
   * @param value
   */
  public void setAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount(int value) {
    // No range check is made here, so zero or negative counts are stored as given.
    this.set("AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount", value);
  }

  public int getOrder() {
    // 55 places this control after the area control's 50 among the order values shown.
    return ORDER;
  }

  /**
   * Position of this control in the mesh control order
   */
  public static final int ORDER = 55;
}
