/*
 * Tests each job the example host drives, one test per area of the module. Every test starts from
 * a fresh tree made by SurfaceRemesherHost.build(), so edits never carry between tests. The
 * assertions pin exact notice counts, child lists in order, presentation and display names,
 * enumeration values, property orders and journal strings. countNotices attaches an observer that
 * increments the notices field. Because JUnit makes a new instance for each test method, that
 * count starts at 0 in every test.
 */
package star.resurfacer;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import star.base.neo.ClientServerObject;
import star.base.neo.Localizable;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOptionInput;
import star.common.FilterModel;
import star.common.FieldFunctionTypeOption;
import star.common.ScalarPhysicalQuantityInput;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.resurfacer.example.SurfaceRemesherHost;

/** One test for each job the module offers, on the tree the example host builds. */
public class JobsTest {

  private SurfaceRemesherHost h;
  /**
   * Counts notices from every observer that countNotices adds during the current test.
   */
  private int notices;

  @Before
  public void build() throws Exception {
    h = SurfaceRemesherHost.build();
  }

  /**
   * Only notices sent after this call are counted, so where a test calls it decides which edits it
   * measures.
   */
  private void countNotices(ClientServerObject object) {
    object.getChangedObservable().addObserver(new NeoObserver() {
      public void update(NeoSubject subject, Object arg) {
        notices++;
      }
    });
  }

  @Test
  public void automaticSurfaceRepair() {
    AutomaticSurfaceRepair repair = h.repair;
    assertTrue(repair.isEmpty());
    countNotices(repair);
    h.model.setDoAutomaticSurfaceRepair(true);
    h.model.setDoProximityRefinement(true);
    h.model.setMinimumFaceQuality(0.05);
    repair.setDeleteExtraIsolatedSurfaces(new EnumeratedOptionInput<>(DeleteIsolatedSurfacesOption.Type.BYFACECOUNT));
    // Exactly three notices are expected for these four edits, so an extra or lost notification
    // from any of them fails the test.
    assertEquals(3, notices);
    assertTrue(repair.getDoFixCloseProximityFaces());
    assertTrue(repair.getDoFixPoorQualityFaces());
    assertFalse(repair.isEmpty());
    // The order matters: proximity (proximity refinement on), quality (face quality above zero),
    // then retained (extra deletion BYFACECOUNT). There is no area or face-count child because
    // small deletion stays at NONE from build().
    assertEquals(Arrays.asList(repair.getAutomaticSurfaceRepairMinimumProximity(), repair.getAutomaticSurfaceRepairMinimumQuality(),
        repair.getAutomaticSurfaceRepairRetainedIsolatedSurfaces()), repair.getChildren());
    assertEquals("automaticSurfaceRepair.getDeleteExtraIsolatedSurfacesOption()",
        repair.journalChild(repair.getDeleteExtraIsolatedSurfacesOption()));
  }

  @Test
  public void automaticSurfaceRepairAutoMesher() {
    AutomaticSurfaceRepairAutoMesher mesher = h.repairMesher;
    countNotices(mesher);
    // Exactly one notice is expected across these two edits.
    mesher.setDeleteSmallIsolatedSurfaces(new EnumeratedOptionInput<>(DeleteSmallIsolatedSurfacesOption.Type.BYAREA));
    mesher.setMinimumFaceQuality(0.15);
    assertEquals(1, notices);
    assertEquals(75, mesher.getOrder());
    // BYAREA gives only the area child; the face-count child is absent.
    assertEquals(Collections.singletonList(mesher.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()), mesher.getChildren());
    assertEquals(0.15, mesher.getMinimumFaceQuality(), 0.0);
    assertTrue(mesher.getDoFixPoorQualityFaces());
    // At 0.15 getDoFixPoorQualityFaces is true; at 0.0 it turns false.
    mesher.setMinimumFaceQuality(0.0);
    assertFalse(mesher.getDoFixPoorQualityFaces());
    assertEquals("automaticSurfaceRepairAutoMesher.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()",
        mesher.journalChild(mesher.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()));
  }

  @Test
  public void repairThresholds() {
    AutomaticSurfaceRepairMinimumProximity proximity = h.repair.getAutomaticSurfaceRepairMinimumProximity();
    AutomaticSurfaceRepairMinimumQuality quality = h.repair.getAutomaticSurfaceRepairMinimumQuality();
    AutomaticSurfaceRepairRetainedIsolatedSurfaces retained = h.repair.getAutomaticSurfaceRepairRetainedIsolatedSurfaces();
    AutomaticSurfaceRepairMinimumIsolatedSurfaceArea area = h.repair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea();
    AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount faces = h.repair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount();
    proximity.setAutomaticSurfaceRepairMinimumProximity(0.05);
    // The part proximity is an object of its own, so the repair proximity keeps 0.05.
    h.partProximity.setAutomaticSurfaceRepairMinimumProximity(0.02);
    quality.setAutomaticSurfaceRepairMinimumQuality(0.08);
    retained.setAutomaticSurfaceRepairRetainedIsolatedSurfaces(3);
    area.setAutomaticSurfaceRepairMinimumIsolatedSurfaceAreaInput(new ScalarPhysicalQuantityInput(2.5));
    faces.setAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount(12);
    assertEquals(0.05, proximity.getAutomaticSurfaceRepairMinimumProximity(), 0.0);
    assertEquals(0.02, h.partProximity.getAutomaticSurfaceRepairMinimumProximity(), 0.0);
    assertEquals(0.08, quality.getAutomaticSurfaceRepairMinimumQuality(), 0.0);
    assertEquals(3, retained.getAutomaticSurfaceRepairRetainedIsolatedSurfaces());
    // The constant input is read back through the quantity's raw value.
    assertEquals(2.5, area.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea().getRawValue(), 0.0);
    assertEquals(12, faces.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount());
    // The expected orders are 40, 40, 45, 50 and 55; the repair proximity and the part proximity
    // share order 40.
    assertEquals(Arrays.asList(40, 40, 45, 50, 55), Arrays.asList(proximity.getOrder(), h.partProximity.getOrder(),
        retained.getOrder(), area.getOrder(), faces.getOrder()));
  }

  @Test
  public void isolatedSurfaceDeletionChoices() {
    DeleteSmallIsolatedSurfacesOption small = h.repair.getDeleteSmallIsolatedSurfacesOption();
    String seen = "";
    // Visits the four types in declaration order and appends value, presentation name, active,
    // area and face count for each. For example, BYFACECOUNT contributes "1Minimum Face
    // Counttruefalsetrue;".
    for (DeleteSmallIsolatedSurfacesOption.Type type : DeleteSmallIsolatedSurfacesOption.Type.values()) {
      small.setSelectedInput(new EnumeratedOptionInput<>(type));
      seen += type.getValue() + type.getPresentationName() + small.isActive() + small.usesArea() + small.usesFaceCount() + ";";
    }
    assertEquals("0Nonefalsefalsefalse;1Minimum Face Counttruefalsetrue;2Minimum Areatruetruefalse;"
        + "3Minimum Area and Face Counttruetruetrue;", seen);
    DeleteIsolatedSurfacesOption extra = h.repair.getDeleteExtraIsolatedSurfacesOption();
    // The extra option starts inactive because build() selects NONE.
    assertFalse(extra.isActive());
    extra.setSelectedInput(new EnumeratedOptionInput<>(DeleteIsolatedSurfacesOption.Type.BYAREA));
    assertTrue(extra.isActive());
    // BYAREA reads back both through the input and directly, with value 2.
    assertEquals("Keep Largest Areas", extra.getSelectedInput().getSelectedElement().getPresentationName());
    assertEquals(2, extra.getSelectedElement().getValue());
  }

  @Test
  public void surfaceRemesherModel() {
    ResurfacerMeshingModel model = h.model;
    model.setDoCurvatureRefinement(true);
    model.setDoCompatibilityRefinement(true);
    model.setDoRetainGeometricFeatures(true);
    model.setDoAlignedMeshing(true);
    model.setMinimumFaceQuality(0.2);
    model.setDoAutomaticSurfaceRepair(true);
    model.setMeshSizeTable(h.table);
    model.setWriteStandaloneInput(true);
    model.setAdvancedOptions("-smooth 2");
    assertTrue(model.getDoCurvatureRefinement() && model.getDoCompatibilityRefinement()
        && model.getDoRetainGeometricFeatures() && model.getDoAlignedMeshing() && model.getDoAutomaticSurfaceRepair());
    // Proximity refinement is never set in this test, so it keeps its off default.
    assertFalse(model.getDoProximityRefinement());
    assertEquals(0.2, model.getMinimumFaceQuality(), 0.0);
    assertSame(h.table, model.getMeshSizeTable());
    // get() returns the stored value boxed, which equals the Boolean true.
    assertEquals(true, model.get("WriteStandaloneInput"));
    assertEquals("-smooth 2", model.get("AdvancedOptions"));
  }

  @Test
  public void surfaceRemesherAutoMesher() {
    ResurfacerAutoMesher mesher = h.mesher;
    mesher.setDoCurvatureRefinement(true);
    mesher.setDoCompatibilityRefinement(true);
    mesher.setDoAlignedMeshing(true);
    mesher.setUseCrossField(true);
    mesher.setMinimumFaceQuality(0.1);
    assertTrue(mesher.getDoCurvatureRefinement() && mesher.getDoCompatibilityRefinement()
        && mesher.getDoAlignedMeshing() && mesher.getUseCrossField());
    assertFalse(mesher.getDoProximityRefinement());
    assertEquals(0.1, mesher.getMinimumFaceQuality(), 0.0);
    mesher.setFieldFunctionRefinementObject(h.fieldFunction);
    assertSame(h.fieldFunction, mesher.getFieldFunctionRefinementObject());
    // Selecting only the table makes getMeshSizeTable return it, so the refinement object and the
    // mesh size table are read from the same selection.
    mesher.setFieldFunctionRefinementObjectInput(new ObjectSelectorInput(
        new SelectorDescriptor.Builder(h.root, FilterModel.MeshSizeTablesFieldFunctionsFilterModel).selected(h.table).build()));
    assertSame(h.table, mesher.getMeshSizeTable());
    mesher.setResurfacerElementTypeOptionInput(new EnumeratedOptionInput<>(ResurfacerElementTypeOption.Type.QUAD));
    assertEquals(ResurfacerElementTypeOption.Type.QUAD, mesher.getResurfacerElementTypeOptionInput().getSelectedElement());
    // The order stays 50 whatever element type is chosen.
    assertEquals(50, mesher.getOrder());
    assertEquals("resurfacerAutoMesher.getResurfacerElementTypeOption()",
        mesher.journalChild(mesher.getResurfacerElementTypeOption()));
  }

  @Test
  public void meshingMethodChoices() {
    // Declaration order differs from value order: Triangle 1, Enhanced Quality Triangle 3, Quad
    // Dominant 2.
    assertEquals("Triangle 1, Enhanced Quality Triangle 3, Quad Dominant 2, ",
        describe(ResurfacerElementTypeOption.Type.values()));
    // The part variant adds Parent 0 and Polygon 2, which shifts Quad Dominant to 3 and Enhanced
    // Quality Triangle to 4.
    assertEquals("Parent 0, Triangle 1, Enhanced Quality Triangle 4, Polygon 2, Quad Dominant 3, ",
        describe(CustomResurfacerElementTypeOption.Type.values()));
    h.partElementType.setSelectedInput(new EnumeratedOptionInput<>(CustomResurfacerElementTypeOption.Type.POLYGON));
    assertEquals(CustomResurfacerElementTypeOption.Type.POLYGON, h.partElementType.getSelectedInput().getSelectedElement());
    assertEquals(29, h.partElementType.getOrder());
  }

  /**
   * Casts each element to Localizable and to SerializableEnum, so an element that is not both
   * throws ClassCastException. The trailing ", " after each entry is kept, as the expected strings
   * show.
   */
  private static String describe(Object[] types) {
    String s = "";
    for (Object type : types) {
      s += ((Localizable) type).getPresentationName() + " " + ((SerializableEnum) type).getValue() + ", ";
    }
    return s;
  }

  @Test
  public void surfaceGrowthRate() {
    SurfaceGrowthRate rate = h.growthRate;
    // The option is DEFAULT from build(), so the rate is read-only.
    assertFalse(h.growthRateNode.isPropertyWriteAllowed(SurfaceGrowthRate.GROWTH_RATE));
    rate.setGrowthRateOption(SurfaceGrowthRate.GrowthRateOption.USER_SPECIFIED);
    assertTrue(h.growthRateNode.isPropertyWriteAllowed(SurfaceGrowthRate.GROWTH_RATE));
    rate.setGrowthRate(1.5);
    assertEquals(1.5, rate.getGrowthRate(), 0.0);
    rate.setGrowthRateInput(new ScalarPhysicalQuantityInput(1.2));
    // isConstantValue() returns the stored constant, here 1.2.
    assertEquals(1.2, rate.getGrowthRateInput().isConstantValue(), 0.0);
    assertEquals("User Specified", rate.getGrowthRateOption().getPresentationName());
    assertEquals(35, rate.getOrder());
    assertEquals("surfaceGrowthRate.getGrowthRateScalar()", rate.journalChild(rate.getGrowthRateScalar()));
    h.partGrowthRateOption.setSelectedInput(new EnumeratedOptionInput<>(PartsResurfacerSurfaceGrowthRateOption.Type.CUSTOM_VALUES));
    assertEquals("Custom", h.partGrowthRateOption.getSelectedElement().getPresentationName());
    // The part growth option has order 25, separate from the rate's 35.
    assertEquals(25, h.partGrowthRateOption.getOrder());
  }

  @Test
  public void anisotropicSurfaceSize() {
    PartsResurfacerAnisotropicSizing sizing = h.sizing;
    // The option is not customized yet, so alignment is read-only.
    assertFalse(h.sizingOptionNode.isPropertyWriteAllowed(PartsResurfacerAnisotropicSizingOption.ALIGNED_TAG));
    h.sizingOption.setCustomized(true);
    h.sizingOption.setAligned(true);
    assertTrue(h.sizingOption.getCustomized() && h.sizingOption.getAligned());
    assertTrue(h.sizingOptionNode.isPropertyWriteAllowed(PartsResurfacerAnisotropicSizingOption.ALIGNED_TAG));
    // The observer is attached only after the option edits, so only the sizing's own notices below
    // are counted.
    countNotices(sizing);
    sizing.setGrowthRatio(1.4);
    assertEquals(1.4, sizing.getGrowthRatioInput().isConstantValue(), 0.0);
    sizing.setConstantLayers("2");
    assertEquals("2", sizing.getConstantLayers());
    // The CONSTANT_LAYERS expression is owned by the IntegerValue child that build() gave the
    // definition "0".
    assertSame(sizing.getConstantLayersValue(), sizing.getExpressionOwner(PartsResurfacerAnisotropicSizing.CONSTANT_LAYERS));
    assertEquals(FieldFunctionTypeOption.Type.SCALAR, sizing.getExpressionType());
    assertEquals(Collections.singletonList(sizing.getFirstLayerThickness()), sizing.getChildren());
    sizing.set("Align", true);
    // One notice is expected across the growth ratio, constant layers and Align edits.
    assertEquals(1, notices);
    assertEquals(Arrays.asList(sizing.getFirstLayerThickness(), sizing.getMinLayerThickness(), sizing.getMinNumLayersOb()),
        sizing.getChildren());
    assertFalse(sizing.isEmpty());
    sizing.getMinNumLayersOb().setMinNumLayers(3);
    assertEquals(3, sizing.getMinNumLayersOb().getMinNumLayers());
    // Expected orders: sizing 35, option 40, first-layer thickness 10, minimum layer thickness 20.
    assertEquals(Arrays.asList(35, 40, 10, 20), Arrays.asList(sizing.getOrder(), h.sizingOption.getOrder(),
        sizing.getFirstLayerThickness().getOrder(), sizing.getMinLayerThickness().getOrder()));
    assertEquals("partsResurfacerAnisotropicSizing.getConstantLayersValue()", sizing.journalChild(sizing.getConstantLayersValue()));
  }

  @Test
  public void partAndSourceSwitches() {
    // Resurfacing is not disabled after build().
    assertFalse(h.disableResurfacing.getDisableResurfacingOption());
    h.disableResurfacing.setDisableResurfacingOption(true);
    assertTrue(h.disableResurfacing.getDisableResurfacingOption());
    h.volumeSource.setVolumeSourceResurfacerSizeOption(true);
    assertTrue(h.volumeSource.getVolumeSourceResurfacerSizeOption());
  }

  @Test
  public void volumeControlSize() {
    h.volumeControl.setVolumeControlResurfacerSizeOption(true);
    assertTrue(h.volumeControl.getVolumeControlResurfacerSizeOption());
    assertEquals(5, h.volumeControl.getOrder());
    // The name comes from the enclosing 2D operation that holds the remesher.
    assertEquals("2D Surface Mesher", h.volumeControl.getDisplayName());
  }
}
