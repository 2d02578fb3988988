/*
 * Holds two flags for a part curve's anisotropic surface size, stored under the CUSTOMIZED_TAG and
 * ALIGNED_TAG keys. One flag says whether custom settings are given; the other says whether an
 * anisotropic distribution between close part curves is specified. It reports the fixed position
 * 40 through getOrder. Both setters store the value directly, with no checks.
 */
package star.resurfacer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.OrderableMeshControl;

/**
 * Used to specify custom part specific part curve settings for the "Remesher"
 * node in surface remesher mesh process.
 *
 */
@StarBean(
    display = "Anisotropic Surface Size",
    hint = "Specifies the anisotropic surface size settings."
)
public class PartsResurfacerAnisotropicSizingOption // order=40

    extends ClientServerObject
    implements OrderableMeshControl {

  public static final int ORDER = 40;

  /**
   * Changing these strings changes which stored entries the getters and setters read and write.
   */
  public static final String CUSTOMIZED_TAG = "Customized";
  public static final String ALIGNED_TAG = "Aligned";

  public PartsResurfacerAnisotropicSizingOption(ClientServerObjectKey key){
    super(key);
  }

  @Override
  public int getOrder(){
    return ORDER;
  }

  public void setCustomized(boolean newCustomized){
    set(CUSTOMIZED_TAG, newCustomized);
  }

  @StarBeanProperty(
      hint = "Specifies growth ratio, number of constant layers and" +
          " first layer thickness for selected part curve(s).",
      display = "Specify anisotropic surface size settings"
  )
  public boolean getCustomized(){
    return getBoolean(CUSTOMIZED_TAG);
  }

  public void setAligned(boolean newAligned){
    set(ALIGNED_TAG, newAligned);
  }

  @StarBeanProperty(
    display = "Specify anisotropic mesh distribution between close Part Curves",
    hint = "Specifies mesh settings to control anisotropic mesh refinement between close part curves."
      
  )
  public boolean getAligned(){
    return getBoolean(ALIGNED_TAG);
  }

}
