/*
 * Holds the minimum area a connected surface must have to be kept. The value lives in a child
 * physical quantity object found under the name in SPQ_PROPERTY_NAME, not in a plain number on
 * this object. The input accessors read and write through that child. The repair options objects
 * list this control among their children only while the small-surface option uses area.
 */
package star.resurfacer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.OrderableMeshControl;

/**
 * Minimum area for an isolated surface to be saved
 *
 */
@StarBean(
  display =                "Minimum Connected Surface Area",
  hint =                   "Area of smallest allowable connected surface.  "
  + "Connected surfaces smaller than the minimum will be deleted."
  )
public class AutomaticSurfaceRepairMinimumIsolatedSurfaceArea extends ClientServerObject implements OrderableMeshControl {

  /**
   * Name of the physical quantity child object holding the area
   */
  private static final String SPQ_PROPERTY_NAME = "AutomaticSurfaceRepairMinimumIsolatedSurfaceArea2";

  public AutomaticSurfaceRepairMinimumIsolatedSurfaceArea(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Physical quantity for this area
   * @return 
   */
  public ScalarPhysicalQuantity getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea() {
    // Looks the child up by name on every call. The cast assumes the object stored under that name
    // is a ScalarPhysicalQuantity.
    return (ScalarPhysicalQuantity) this.getClientServerObject(SPQ_PROPERTY_NAME);
  }

  /**
   * Accessors for the value
   * @return
   */
  @StarBeanProperty(
     display =           "Minimum Connected Surface Area",
     hint =              "Area of smallest allowable connected surface.  "
     + "Connected surfaces smaller than the minimum will be deleted.",
     link =              SPQ_PROPERTY_NAME
     )
  public ScalarPhysicalQuantityInput getAutomaticSurfaceRepairMinimumIsolatedSurfaceAreaInput() {
    return this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea().getInput();
  }

  /**
   * Setter
   * @param value
   */
  public void setAutomaticSurfaceRepairMinimumIsolatedSurfaceAreaInput(ScalarPhysicalQuantityInput value) {
    // The value is stored on the child quantity, not on this object, so any reader must go through
    // that child as well.
    this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea().setInput(value);
  }

  public int getOrder() {
    // Returns 50, which lies between the minimum proximity control's 40 and the face count
    // control's 55.
    return ORDER;
  }

  /**
   * Position of this control in the mesh control order
   */
  public static final int ORDER = 50;

  @Override
  public String journalChild(ClientServerObject child) {
    String j = this.asJournalSymbol() + ".";
    // Identity comparison against the looked-up child decides whether the journal expression can
    // name this object's own accessor.
    if (child == this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()) {
      j+="getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()";
    } else {
      // For any other child, the base class result is returned as is, so the prefix built above is
      // used only for the area quantity.
      return super.journalChild(child);
    }
    return j;
  }
}
