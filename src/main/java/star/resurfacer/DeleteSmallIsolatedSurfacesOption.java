/*
 * Selects the test for keeping connected surfaces: none, minimum face count, minimum area, or
 * both. isActive, usesArea and usesFaceCount read the current selection, so callers can ask which
 * tests apply without switching on Type themselves. BYAREAANDFACECOUNT makes both usesArea and
 * usesFaceCount true. The deprecated integer constants mirror the Type codes 0 to 3.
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

@StarBean(
  display =
  "Keep largest connected surfaces",
  hint =
  "Keep largest connected surfaces"
)
public class DeleteSmallIsolatedSurfacesOption
                extends EnumeratedOption<DeleteSmallIsolatedSurfacesOption.Type> {

  @Deprecated
  public static final int NONE = 0;

  @Deprecated
  public static final int BYFACECOUNT = 1;

  @Deprecated
  public static final int BYAREA = 2;

  @Deprecated
  public static final int BYAREAANDFACECOUNT = 3;

  public static enum Type implements Localizable, SerializableEnum {
    @StarField("None")
    NONE(0),

    @StarField("Minimum Face Count")
    BYFACECOUNT(1),

    @StarField("Minimum Area")
    BYAREA(2),

    @StarField("Minimum Area and Face Count")
    BYAREAANDFACECOUNT(3);

    private final int value;
    private final String presentationName;

    private Type(int value){
      this.value = value;
      this.presentationName = Localizer.getField(this.name());
    }

    @Override
    public int getValue(){
      return this.value;
    }

    @Override
    public String getPresentationName(){
      return this.presentationName;
    }
  }

  public DeleteSmallIsolatedSurfacesOption(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Any choice other than NONE counts as active, including either single test.
   */
  public boolean isActive(){
    return getSelectedElement() != Type.NONE;
  }

  /**
   * True only for BYAREA and BYAREAANDFACECOUNT; NONE and BYFACECOUNT give false.
   */
  public boolean usesArea(){
    if (getSelectedElement() == Type.BYAREA) return true;
    if (getSelectedElement() == Type.BYAREAANDFACECOUNT) return true;
    return false;
  }

  /**
   * True only for BYFACECOUNT and BYAREAANDFACECOUNT. For example, selecting BYAREA gives usesArea
   * true and usesFaceCount false.
   */
  public boolean usesFaceCount(){
    if (getSelectedElement() == Type.BYFACECOUNT) return true;
    if (getSelectedElement() == Type.BYAREAANDFACECOUNT) return true;
    return false;
  }

  @Override
  @StarBeanProperty(
    display = "Type",
    hint = "Method for selecting which connected surfaces to keep."
  )
  public EnumeratedOptionInput<Type> getSelectedInput(){
    return super.getSelectedInput();
  }

}
