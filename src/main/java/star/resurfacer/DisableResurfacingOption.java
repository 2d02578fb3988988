package star.resurfacer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.coremodule.beaninfo.EnableDisableEditor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Allows surface remeshing to be disabled on a part.
 *
 */
@StarBean(
  display = "Customize Surface Remeshing",
  hint = "Customize surface remeshing on this part",
  visualId = "BoundaryConditionNodeIcon"
)
public class DisableResurfacingOption
                                       extends ClientServerObject {

  /**
   * Key of the stored flag. True turns surface remeshing off for the part.
   */
  private static final String DISABLED_TAG = "DisableResurfacingOption";

  public DisableResurfacingOption(ClientServerObjectKey key){
    super(key);
  }

  /**
   * Passing true disables remeshing. The getter shows this through an enable/disable editor.
   */
  public void setDisableResurfacingOption(boolean newValue){
    set(DISABLED_TAG, newValue);
  }

  @StarBeanProperty(
    editor = EnableDisableEditor.class,
    display = "Disable Surface Remeshing",
    hint = "Disable surface remeshing on this part"
  )
  public boolean getDisableResurfacingOption(){
    return getBoolean(DISABLED_TAG);
  }
}
