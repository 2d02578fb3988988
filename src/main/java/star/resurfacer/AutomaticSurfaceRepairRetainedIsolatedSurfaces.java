/*
 * Holds one integer setting, the number of connected surfaces to keep, stored under a string key
 * through the inherited get and set calls, and reports the fixed position 45 through getOrder. The
 * setter rejects values below one: it sends a user error to the shared error manager and returns
 * without storing, so this setter never writes a value under one.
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
import star.meshing.OrderableMeshControl;

/**
 * Controls the maximum number of connected surfaces to keep; any extra
 * surfaces are deleted.
 */
@StarBean(
  display = 
    "Maximum # of Connected Surfaces",
  hint = 
    "Maximum number of connected surfaces to keep.  "+
    "Any extra surfaces will be deleted."
)
public class AutomaticSurfaceRepairRetainedIsolatedSurfaces
                                             extends ClientServerObject
                                             implements OrderableMeshControl {
  /**
   * Fixed position handed out by getOrder for the OrderableMeshControl interface.
   */
  public static final int ORDER = 45;

  public AutomaticSurfaceRepairRetainedIsolatedSurfaces(
                 ClientServerObjectKey key) {
    super(key);
  }

  @StarBeanProperty(
    display = 
      "Maximum # of Connected Surfaces",
    hint = 
      "Maximum number of connected surfaces to keep.  "+
      "Any extra surfaces will be deleted."
  )
  @StarBeanBounded(
    min = 1
  )
  public int getAutomaticSurfaceRepairRetainedIsolatedSurfaces() {
    return getInt("AutomaticSurfaceRepairRetainedIsolatedSurfaces");
  }

  @StarField(
    "Maximum number of surfaces to keep cannot be less than one."
  )
  final private static String ILLEGAL_INPUT_MAXIMUM_NUMBER_SURFACES = 
    Localizer.getField("ILLEGAL_INPUT_MAXIMUM_NUMBER_SURFACES");
  public void setAutomaticSurfaceRepairRetainedIsolatedSurfaces(int retained) {
    // Example: 0 or -3 raises the error and leaves the stored count unchanged, while 1 or more is
    // stored as given.
    if(retained < 1) {
      NeoErrorManager.getSingleton().notify(
        new UserException(ILLEGAL_INPUT_MAXIMUM_NUMBER_SURFACES));
      return;
    }
    set("AutomaticSurfaceRepairRetainedIsolatedSurfaces", retained);
  }

  @Override
  public int getOrder() {
    return ORDER;
  }
}
