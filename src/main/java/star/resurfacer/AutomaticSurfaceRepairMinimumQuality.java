/*
 * Holds the minimum face quality used by automatic surface repair, as a double property that the
 * setter limits to the closed range 0 to 0.1. The owning AutomaticSurfaceRepair lists this object
 * among its children only when it is set to fix poor quality faces.
 */
package star.resurfacer;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

/**
 * Minimum face quality before invoking automatic surface repair
 */
@StarBean(
display =                "Minimum Quality",
hint =                   "Minimum allowed face quality before invoking "
+ "auto repair"
)
public class AutomaticSurfaceRepairMinimumQuality 
extends ClientServerObject {

  /**
   * error message for out-of-range input
   */
  @StarField("Minimum quality must be between 0 and 0.1.")
  static private final String ILLEGAL_INPUT_MIMIMUM_QUALITY
      = Localizer.getField("ILLEGAL_INPUT_MIMIMUM_QUALITY");

  public AutomaticSurfaceRepairMinimumQuality(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Accessor for the double field
   * @return
   */
  @StarBeanProperty(
  display =           "Minimum Quality",
  hint =              "Minimum allowed quality before invoking "
  + "auto repair."
  )
  @StarBeanBounded(min = 0.0, max = 0.1)
  public double getAutomaticSurfaceRepairMinimumQuality() {
    return this.getDouble("AutomaticSurfaceRepairMinimumQuality");
  }

  /**
   * Setter
   * @param value
   */
  public void setAutomaticSurfaceRepairMinimumQuality(double value) {
    // Both bounds are inclusive. For example, 0.1 is stored, while 0.15 or -0.01 is reported as a
    // UserException and the value stored before is kept.
    if ((value < 0.0) || (value > 0.1)) {
      NeoErrorManager.getSingleton().notify(
          new UserException(ILLEGAL_INPUT_MIMIMUM_QUALITY));
      } else {
      // Uses the same property name that the getter reads.
      this.set("AutomaticSurfaceRepairMinimumQuality", value);
    }
  }
}
