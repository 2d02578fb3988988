/*
 * Holds one integer, the minimum number of layers, under the key MinNumLayers through the
 * inherited get and set calls; the setter stores any value with no range check. The anisotropic
 * sizing reaches it through getMinNumLayersOb.
 */
package star.resurfacer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(
  display = "Minimum Number of Layers",
  hint = "Specifies the minimum number of anisotropic layers between" +
      " close part curves."
)
public class PartsResurfacerMinNumLayers extends ClientServerObject {

  public PartsResurfacerMinNumLayers(ClientServerObjectKey key) {
    super(key);
  }

  @StarBeanProperty(
    display = "Minimum Number of Layers",
    hint = "Specifies the minimum number of anisotropic layers between" +
      " close part curves."
  )
  public int getMinNumLayers() {
    return getInt("MinNumLayers");
  }
  public void setMinNumLayers(int val) {
    set("MinNumLayers", val);
  }
}
