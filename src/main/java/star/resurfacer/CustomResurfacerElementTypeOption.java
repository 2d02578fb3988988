/*
 * Offers a choice of surface meshing method as a flexible enumerated option over the nested Type
 * constants, and reports the fixed position 29 through getOrder. getSelectedInput only delegates
 * to the superclass; it is overridden so that the bean property annotation with its display name
 * and hint can be attached.
 */
package star.resurfacer;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOptionInput;
import star.common.FlexibleEnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;
import star.meshing.OrderableMeshControl;

/**
 * Controls the method used to generate surface mesh elements.
 *
 */
@StarBean( display = 
  "Meshing Method",
hint = 
"Specifies the method for generating surface mesh elements."
)

@SuppressWarnings("deprecation")
public class CustomResurfacerElementTypeOption 
        extends FlexibleEnumeratedOption<CustomResurfacerElementTypeOption.Type>
        implements OrderableMeshControl {

  private static final int ORDER = 29;

  /**
   * Each constant carries the integer code given to its constructor and a presentation name looked
   * up from its constant name. Codes do not follow declaration order: ENHANCED_TRIANGLE is
   * declared third but has code 4, so code and ordinal must not be confused.
   */
  public static enum Type implements Localizable, SerializableEnum {
    @StarField("Parent")                   PARENT(0),
    @StarField("Triangle")                 TRIANGLE(1),
    @StarField("Enhanced Quality Triangle") ENHANCED_TRIANGLE(4),
    @StarField("Polygon")                  POLYGON(2),
    @StarField("Quad Dominant")            QUAD(3);

    private final int value;
    private final String presentationName;

    Type(int value) {
      this.value = value;
      presentationName = Localizer.getField(name());
    }

    public int getValue() {
      return value;
    }

    public String getPresentationName() {
      return presentationName;
    }
  }



  public CustomResurfacerElementTypeOption(ClientServerObjectKey key){
    super(key);
  }



  @Override
  public int getOrder() {
    return ORDER;
  }

  @Override
  @StarBeanProperty( display = 
    "Meshing Method",
  hint = 
  "Specifies the method for generating surface mesh elements."
  )
  public EnumeratedOptionInput<Type> getSelectedInput() {
    return super.getSelectedInput();
  }



}
