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
   * The stored flag means "disabled", despite the tag name. True turns surface remeshing off for
   * the part.
   */
  private static final String ENABLED_TAG = "DisableResurfacingOption";

  public DisableResurfacingOption(ClientServerObjectKey key){
    super(key);
  }

  /**
   * Passing true disables remeshing. The getter shows this through an enable/disable editor.
   */
  public void setDisableResurfacingOption(boolean newValue){
    set(ENABLED_TAG, newValue);
  }

  @StarBeanProperty(
    editor = EnableDisableEditor.class,
    display = "Disable Surface Remeshing",
    hint = "Disable surface remeshing on this part"
  )
  public boolean getDisableResurfacingOption(){
    return getBoolean(ENABLED_TAG);
  }
}
