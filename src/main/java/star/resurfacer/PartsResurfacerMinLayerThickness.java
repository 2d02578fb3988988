/*
 * Marks the minimum layer thickness child of the anisotropic sizing as a relative-or-absolute
 * size. It gives that child the fixed position 20 through getOrder, after the first layer
 * thickness at 10.
 */
package star.resurfacer;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.meshing.OrderableMeshControl;
import star.meshing.PartsRelativeOrAbsoluteSize;

/**
 * Refers to the minimum anisotropic layer thickness.
 */
@StarBean(
  display = "Minimum Layer Size in Narrow Regions of Thin Areas",
  hint = "Specifies the minimum layer size where the thickness" +
    " between the part curves decreases. Must be lower than the" +
    " First Layer Thickness."
)
public class PartsResurfacerMinLayerThickness
                           extends PartsRelativeOrAbsoluteSize
                           implements OrderableMeshControl {

  public PartsResurfacerMinLayerThickness(ClientServerObjectKey key) {
    super(key);
  }

  @Override
  public int getOrder() {
    return 20;
  }
}
