/*
 * Groups the anisotropic surface size settings of a part curve. It reaches child objects stored
 * under the declared string keys (first layer thickness, growth ratio quantity, minimum layer
 * thickness, minimum layer count and constant layer count) and returns them through typed getters.
 * Both growth ratio setters reject constant values outside 1.1 to 1.5 by notifying a user error
 * and returning. getChildren chooses which children to list depending on the Align flag, and
 * journalChild maps a child back to the getter call that returns it.
 */
package star.resurfacer;

import java.util.ArrayList;
import java.util.Collection;

import star.annotation.Internal;
import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.common.FieldFunctionTypeOption;
import star.common.IntegerValue;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.expression.ExpressionEditableType;
import star.common.expression.ExpressionPropertyEditor;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;
import star.meshing.OrderableMeshControl;

/**
 * Controls the anisotropic growth settings for a part curve .
 */
@StarBean(
    display = "Anisotropic Surface Size",
    hint = "Specifies the anisotropic surface size settings."
)
public class PartsResurfacerAnisotropicSizing // order=35
                  extends ClientServerObject
                  implements OrderableMeshControl,
                  ExpressionEditableType {

  /**
   * Message for growth ratios outside the closed range 1.1 to 1.5; both growth ratio setters share
   * it.
   */
  @StarField("Growth Ratio must be greater than or equal to 1.1 " +
      "and less than or equal to 1.5")
  private final static String INVALID_RATIO = Localizer.getField("INVALID_RATIO");

  /**
   * Keys passed to getClientServerObject to fetch each child; GROWTH_RATIO also serves as the link
   * of the growth ratio bean property.
   */
  public static final String FIRST_LAYER_THICKNESS = "FirstLayerThickness";
  public static final String GROWTH_RATIO = "GrowthRatio";
  public static final String MIN_LAYER_THICKNESS = "MinLayerThickness";
  public static final String DO_ENTIRE_SURFACE = "DoEntireSurface";
  public static final String CONSTANT_LAYERS = "ConstantLayers";
  public static final String MIN_NUM_LAYERS = "MinNumLayers";
  public static final String PART_SURFACES = "PartSurfaces";
  public static final String MIN_NUM_LAYERS_OB = "MinNumLayersOb";

  public static final int ORDER = 35;

  public PartsResurfacerAnisotropicSizing(
      ClientServerObjectKey key) {
    super(key);
  }

  @Override
  public int getOrder(){
    return ORDER;
  }

  public PartsResurfacerFirstLayerThickness getFirstLayerThickness(){
    return (PartsResurfacerFirstLayerThickness)
        getClientServerObject(FIRST_LAYER_THICKNESS);
  }

  public void setGrowthRatio(double newValue){
    // Both ends are allowed: 1.1 and 1.5 are stored, while 1.09 or 1.6 raises the error and leaves
    // the ratio unchanged.
    if(newValue < 1.1 || newValue > 1.5){
      NeoErrorManager.getSingleton().notify(new UserException(INVALID_RATIO));
      return;
    }
    getGrowthRatioScalar().setValue(newValue);
  }

  @StarBeanProperty(
      display = "Growth Ratio",
      hint = "Specifies the thickness ratio of adjacent layers.", link = GROWTH_RATIO
  )
  @StarBeanBounded(min = 1.1, includeMin = true,
      max = 1.5, includeMax = true)
  public ScalarPhysicalQuantityInput getGrowthRatioInput(){
    return getGrowthRatioScalar().getInput();
  }

  // Every property change also notifies the changed-observers.
  @Override
  protected void firePropertyChange(String property) {
    super.firePropertyChange(property);
    getChangedObservable().notifyObservers();
  }

  public void setGrowthRatioInput(ScalarPhysicalQuantityInput v){
    // When isConstantValue returns null the range check is skipped and the input is stored
    // unchecked. A returned 2.0 triggers the error, and nothing is stored.
    final Double input = v.isConstantValue();
    if (input!=null){
      if (input<1.1 || input>1.5){
        NeoErrorManager.getSingleton().notify(new UserException(INVALID_RATIO));
        return;
      }
    }
    getGrowthRatioScalar().setInput(v);
  }

  public ScalarPhysicalQuantity getGrowthRatioScalar(){
    return (ScalarPhysicalQuantity)
        getClientServerObject(GROWTH_RATIO);
  }

  public PartsResurfacerMinLayerThickness getMinLayerThickness(){
    return (PartsResurfacerMinLayerThickness)
        getClientServerObject(MIN_LAYER_THICKNESS);
  }

  public PartsResurfacerMinNumLayers getMinNumLayersOb(){
    return (PartsResurfacerMinNumLayers)
        getClientServerObject(MIN_NUM_LAYERS_OB);
  }

  public IntegerValue getConstantLayersValue(){
    return (IntegerValue)
        getClientServerObject(CONSTANT_LAYERS);
  }

  @StarBeanProperty( display = "Number of Constant Layers",
      hint =
    "Specifies the number of layers that will have first layer thickness" +
    " before growth.",
    editor = ExpressionPropertyEditor.class
  )
  public String getConstantLayers(){
    // The layer count is read and written as a definition string on the IntegerValue child, which
    // is what the expression editor named in the annotation edits.
    return getConstantLayersValue().getDefinition();
  }

  public void setConstantLayers(String value){
    getConstantLayersValue().setDefinition(value);
  }

  
  /**
   * Read under the key Align, which is not one of the declared key constants; it decides whether
   * the close-curve children appear in getChildren.
   */
  public boolean getAlign(){
    return getBoolean("Align");
  }

  @Override
  public FieldFunctionTypeOption.Type getExpressionType() {
    return FieldFunctionTypeOption.Type.SCALAR;
  }

  @Override
  @Internal
  public ClientServerObject getExpressionOwner(String propertyKey) {
    // Precondition: the child under propertyKey must be an IntegerValue, such as the one under
    // CONSTANT_LAYERS; a child of another type raises ClassCastException at the cast.
    return ((IntegerValue) getClientServerObject(propertyKey)).getQuantity();
  }

  @Override
  public boolean isEmpty() {
    // Always reports non-empty, even when getChildren lists only the first layer thickness.
    return false;
  }

  @Override
  public Collection<Object> getChildren() {

    // The list always holds the first layer thickness. Minimum layer thickness and minimum layer
    // count are added only when getAlign is true, which gives one or three children. The growth
    // ratio and the constant layer count are never listed here.
    ArrayList<Object> children = new ArrayList<Object>(1);

    children.add(getFirstLayerThickness());

    if (getAlign()) {
      children.add(getMinLayerThickness());
      children.add(getMinNumLayersOb());
    }

    return children;
  }

  @Override
  public String journalChild(ClientServerObject child) {

    // The journal text is this object's symbol plus the getter whose result is the same reference
    // as the child; for the growth ratio quantity it ends in getGrowthRatioScalar(). A child
    // matching none of the five getters leaves only the symbol and a trailing dot.
    String j = asJournalSymbol()+".";
    if (child==getFirstLayerThickness()) {
      j += "getFirstLayerThickness()";
    } else if (child==getGrowthRatioScalar()) {
      j += "getGrowthRatioScalar()";
    } else if (child==getMinLayerThickness()) {
      j += "getMinLayerThickness()";
    } else if (child==getMinNumLayersOb()) {
      j += "getMinNumLayersOb()";
    } else if (child==getConstantLayersValue()) {
      j += "getConstantLayersValue()";
    }
    return j;
  }

}
