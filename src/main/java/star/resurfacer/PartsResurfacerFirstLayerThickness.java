package star.resurfacer;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.meshing.OrderableMeshControl;
import star.meshing.PartsRelativeOrAbsoluteSize;

/**
 * Representation of the "First Layer Thickness" sub-node
 * under the "Anisotropic Surface Size" node in the mesh
 * tree.
 */
@StarBean(
  display = "First Layer Thickness",
  hint = "Specifies the first layer thickness for anisotropic sizing."
)
public class PartsResurfacerFirstLayerThickness
                           extends PartsRelativeOrAbsoluteSize
                           implements OrderableMeshControl {

  public PartsResurfacerFirstLayerThickness(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Sorted before the minimum layer thickness, which has order 20.
   */
  public int getOrder() {
    return 10;
  }
}
