/*
 * Selects how connected surfaces are kept, as an enumerated option over the nested Type values
 * none, by face count or by area. isActive is true for every selection except NONE. The deprecated
 * integer constants repeat the Type codes 0, 1 and 2 for callers that use plain integers.
 * getSelectedInput only delegates so that the bean property annotation can be attached.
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
  display = "Number of connected surfaces to keep",
  hint = "Number of connected surfaces to keep"
)
public class DeleteIsolatedSurfacesOption
                extends EnumeratedOption<DeleteIsolatedSurfacesOption.Type> {

  @Deprecated
  public static final int NONE = 0;

  @Deprecated
  public static final int BYFACECOUNT = 1;

  @Deprecated
  public static final int BYAREA = 2;

  /**
   * Codes here match the deprecated integer constants one for one, so the two must change
   * together.
   */
  public static enum Type implements Localizable, SerializableEnum {
    @StarField("None")
    NONE(0),

    @StarField("Keep Largest Face Counts")
    BYFACECOUNT(1),

    @StarField("Keep Largest Areas")
    BYAREA(2);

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

  public DeleteIsolatedSurfacesOption(ClientServerObjectKey key) {
    super(key);
  }

  public boolean isActive(){
    // Reference comparison suffices because each enum constant exists exactly once.
    return getSelectedElement() != Type.NONE;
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
