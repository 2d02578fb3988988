/*
 * Chooses between taking the surface growth rate from the parent and giving custom values, as an
 * enumerated option over the nested Type, and reports the fixed position 25 through getOrder. The
 * deprecated integers PARENT and CUSTOM_VALUES repeat the Type codes 0 and 1. getSelectedInput
 * only delegates to the superclass so that the bean property annotation can be attached.
 */
package star.resurfacer;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.common.EnumeratedOptionInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;
import star.meshing.OrderableMeshControl;

@StarBean(
  display = "Surface Growth Rate",
  hint = "Specify custom surface growth rate"
)
public class PartsResurfacerSurfaceGrowthRateOption
  extends EnumeratedOption<PartsResurfacerSurfaceGrowthRateOption.Type>
  implements OrderableMeshControl
{
  public static final int ORDER = 25;

  public PartsResurfacerSurfaceGrowthRateOption(ClientServerObjectKey key) {
    super(key);
  }

  @Override
  public int getOrder() {
    return ORDER;
  }

  @Deprecated
  public final static int PARENT = 0;

  @Deprecated
  public final static int CUSTOM_VALUES = 1;

  public static enum Type implements Localizable, SerializableEnum {
    @StarField("Parent")
    PARENT(0),

    @StarField("Custom")
    CUSTOM_VALUES(1);

    private final int value;
    private final String presentationName;

    /**
     * The presentation name is looked up once per constant, from its Java name, when the enum is
     * initialised.
     */
    private Type(int value) {
      this.value = value;
      this.presentationName = Localizer.getField(this.name());
    }

    @Override
    public int getValue() {
      return this.value;
    }

    @Override
    public String getPresentationName() {
      return this.presentationName;
    }
  }
  @Override
  @StarBeanProperty(
     display = "Surface Growth Rate",
      hint = "Specify custom surface growth rate"
  )
  public EnumeratedOptionInput<Type> getSelectedInput() {
    return super.getSelectedInput();
  }
}
