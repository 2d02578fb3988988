/*
 * Checks the limits and fallbacks the jobs rest on. Out-of-range values print an error to standard
 * error and leave the old value in place. Children and observer notices follow the chosen options.
 * The refinement selector accepts only tables and field functions. Journal strings fall back for
 * unknown children, and the volume control's name depends on its enclosing operation. Each test
 * gets a fresh host tree. reported() returns what one edit wrote to standard error, so an accepted
 * edit gives "".
 */
package star.resurfacer;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.common.EnumeratedOptionInput;
import star.common.FilterModel;
import star.common.ScalarPhysicalQuantityInput;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.meshing.AutoMeshOperation;
import star.meshing.AutoMeshOperation2d;
import star.meshing.MesherManager;
import star.resurfacer.example.SurfaceRemesherHost;
import star.resurfacer.ui.PartsResurfacerAnisotropicSizingOptionNode;

/** The rules, branches and error paths the jobs rest on. */
public class RulesTest {

  private SurfaceRemesherHost h;

  @Before
  public void build() throws Exception {
    h = SurfaceRemesherHost.build();
  }

  /** Runs the edit and returns what it reported to the user. */
  private static String reported(Runnable edit) {
    // The original stream is saved so the finally block can put it back even if the edit throws.
    PrintStream err = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Autoflush makes each println reach the buffer at once.
    System.setErr(new PrintStream(out, true));
    try {
      edit.run();
    } finally {
      System.setErr(err);
    }
    // trim drops the line terminator after the message, so tests compare the bare text.
    return out.toString().trim();
  }

  /**
   * One message is shared by the model, remesher and repair-mesher setters.
   */
  private static final String FACE_QUALITY = "Error: Minimum face quality must be in the range [0.0, 0.2]";

  @Test
  public void minimumFaceQualityIsKeptInZeroToPointTwo() {
    // Both ends, 0.0 and 0.2, are accepted first, so the kept values below prove that each
    // rejected edit changed nothing.
    h.model.setMinimumFaceQuality(0.2);
    h.mesher.setMinimumFaceQuality(0.0);
    h.repairMesher.setMinimumFaceQuality(0.2);
    // Values just past either end, such as 0.21 and -0.01, are rejected.
    assertEquals(FACE_QUALITY, reported(() -> h.model.setMinimumFaceQuality(0.21)));
    assertEquals(FACE_QUALITY, reported(() -> h.model.setMinimumFaceQuality(-0.01)));
    assertEquals(FACE_QUALITY, reported(() -> h.mesher.setMinimumFaceQuality(-0.01)));
    assertEquals(FACE_QUALITY, reported(() -> h.repairMesher.setMinimumFaceQuality(0.21)));
    assertEquals(FACE_QUALITY, reported(() -> h.repairMesher.setMinimumFaceQuality(-0.01)));
    assertEquals(0.2, h.model.getMinimumFaceQuality(), 0.0);
    assertEquals(0.0, h.mesher.getMinimumFaceQuality(), 0.0);
    assertEquals(0.2, h.repairMesher.getMinimumFaceQuality(), 0.0);
  }

  @Test
  public void repairThresholdsRejectOutOfRangeValues() {
    AutomaticSurfaceRepairMinimumQuality quality = h.repair.getAutomaticSurfaceRepairMinimumQuality();
    AutomaticSurfaceRepairRetainedIsolatedSurfaces retained = h.repair.getAutomaticSurfaceRepairRetainedIsolatedSurfaces();
    // The boundaries 0.1 and 1 are set first so the asserts below show the rejected values left
    // them unchanged.
    quality.setAutomaticSurfaceRepairMinimumQuality(0.1);
    retained.setAutomaticSurfaceRepairRetainedIsolatedSurfaces(1);
    assertEquals("Error: Minimum quality must be between 0 and 0.1.",
        reported(() -> quality.setAutomaticSurfaceRepairMinimumQuality(0.11)));
    assertEquals("Error: Minimum quality must be between 0 and 0.1.",
        reported(() -> quality.setAutomaticSurfaceRepairMinimumQuality(-0.01)));
    // Zero is below the minimum of one kept surface.
    assertEquals("Error: Maximum number of surfaces to keep cannot be less than one.",
        reported(() -> retained.setAutomaticSurfaceRepairRetainedIsolatedSurfaces(0)));
    assertEquals(0.1, quality.getAutomaticSurfaceRepairMinimumQuality(), 0.0);
    assertEquals(1, retained.getAutomaticSurfaceRepairRetainedIsolatedSurfaces());
  }

  @Test
  public void growthRateMustExceedOne() {
    SurfaceGrowthRate rate = h.growthRate;
    rate.setGrowthRate(1.01);
    // The check is strict: exactly 1.0 fails, whether given as a number or as a constant input.
    assertEquals("Error: Growth Rate must be > 1.0", reported(() -> rate.setGrowthRate(1.0)));
    assertEquals("Error: Growth Rate must be > 1.0", reported(() -> rate.setGrowthRateInput(new ScalarPhysicalQuantityInput(1.0))));
    assertEquals(1.01, rate.getGrowthRate(), 0.0);
    ScalarPhysicalQuantityInput expression = new ScalarPhysicalQuantityInput("$BaseRate * 0.5");
    // An expression input passes with no message and is stored as the same object.
    assertEquals("", reported(() -> rate.setGrowthRateInput(expression)));
    assertSame(expression, rate.getGrowthRateInput());
  }

  @Test
  public void growthRatioIsKeptInOnePointOneToOnePointFive() {
    PartsResurfacerAnisotropicSizing sizing = h.sizing;
    String message = "Error: Growth Ratio must be greater than or equal to 1.1 and less than or equal to 1.5";
    sizing.setGrowthRatio(1.1);
    // The bounds are inclusive: 1.1 and 1.5 are accepted, while 1.51 and 1.09 are rejected.
    assertEquals(message, reported(() -> sizing.setGrowthRatio(1.51)));
    assertEquals(message, reported(() -> sizing.setGrowthRatio(1.09)));
    assertEquals(1.1, sizing.getGrowthRatioScalar().getRawValue(), 0.0);
    sizing.setGrowthRatioInput(new ScalarPhysicalQuantityInput(1.5));
    assertEquals(message, reported(() -> sizing.setGrowthRatioInput(new ScalarPhysicalQuantityInput(1.09))));
    assertEquals(1.5, sizing.getGrowthRatioScalar().getRawValue(), 0.0);
    ScalarPhysicalQuantityInput expression = new ScalarPhysicalQuantityInput("$Ratio");
    // As with the growth rate, an expression is accepted unchecked and the same input object is
    // kept.
    assertEquals("", reported(() -> sizing.setGrowthRatioInput(expression)));
    assertSame(expression, sizing.getGrowthRatioInput());
  }

  @Test
  public void repairChildrenFollowEachChoice() {
    AutomaticSurfaceRepair repair = h.repair;
    List<Object> seen = new ArrayList<>();
    // Each type is applied to both repair objects, and both must report the same number of
    // children. The names go from none, to face count, to area, to area then face count.
    for (DeleteSmallIsolatedSurfacesOption.Type type : DeleteSmallIsolatedSurfacesOption.Type.values()) {
      repair.setDeleteSmallIsolatedSurfaces(new EnumeratedOptionInput<>(type));
      h.repairMesher.setDeleteSmallIsolatedSurfaces(new EnumeratedOptionInput<>(type));
      assertEquals(repair.getChildren().size(), h.repairMesher.getChildren().size());
      seen.add(SurfaceRemesherHost.names(repair.getChildren()));
    }
    assertEquals(Arrays.asList(Collections.emptyList(), Arrays.asList("Minimum Connected Surface Face Count"),
        Arrays.asList("Minimum Connected Surface Area"),
        Arrays.asList("Minimum Connected Surface Area", "Minimum Connected Surface Face Count")), seen);
    repair.setDeleteSmallIsolatedSurfaces(new EnumeratedOptionInput<>(DeleteSmallIsolatedSurfacesOption.Type.NONE));
    h.repairMesher.setDeleteSmallIsolatedSurfaces(new EnumeratedOptionInput<>(DeleteSmallIsolatedSurfacesOption.Type.NONE));
    // With both options at NONE, model quality 0, and proximity off, repair is empty.
    assertTrue(repair.isEmpty());
    h.model.setMinimumFaceQuality(0.01);
    // A quality of 0.01 adds only the minimum-quality child.
    assertEquals(Arrays.asList(repair.getAutomaticSurfaceRepairMinimumQuality()), repair.getChildren());
    assertFalse(repair.isEmpty());
    // Going back to 0.0 removes the quality child before the extra-deletion check.
    h.model.setMinimumFaceQuality(0.0);
    repair.setDeleteExtraIsolatedSurfaces(new EnumeratedOptionInput<>(DeleteIsolatedSurfacesOption.Type.BYAREA));
    h.repairMesher.setDeleteExtraIsolatedSurfaces(new EnumeratedOptionInput<>(DeleteIsolatedSurfacesOption.Type.BYAREA));
    // BYAREA on the extra option adds only the retained-surfaces child, on both repair objects.
    assertEquals(Arrays.asList(repair.getAutomaticSurfaceRepairRetainedIsolatedSurfaces()), repair.getChildren());
    assertEquals(Arrays.asList(h.repairMesher.getAutomaticSurfaceRepairRetainedIsolatedSurfaces()), h.repairMesher.getChildren());
    assertFalse(repair.isEmpty());
  }

  @Test
  public void modelChangesReachRepairObserversOnlyWhileRepairIsEnabled() {
    int[] notices = {0};
    h.repair.getChangedObservable().addObserver(new NeoObserver() {
      public void update(NeoSubject subject, Object arg) {
        notices[0]++;
      }
    });
    h.model.setDoProximityRefinement(true);
    h.model.setMinimumFaceQuality(0.1);
    // Repair is still off, so model edits send no notices.
    assertEquals(0, notices[0]);
    h.model.setDoAutomaticSurfaceRepair(true);
    // 0.3 is rejected, so it sends no notice even with repair on; reported() keeps its message off
    // the console.
    reported(() -> h.model.setMinimumFaceQuality(0.3));
    assertEquals(0, notices[0]);
    h.model.setDoProximityRefinement(false);
    h.model.setMinimumFaceQuality(0.0);
    h.repair.getAutomaticSurfaceRepairMinimumProximity().getChangedObservable().notifyObservers();
    h.repair.getAutomaticSurfaceRepairMinimumQuality().getChangedObservable().notifyObservers();
    // 4 is 2 plus 2: the two accepted model edits each notify, and the two children's own
    // notifications also reach repair's observers.
    assertEquals(4, notices[0]);
  }

  @Test
  public void fieldFunctionRefinementTakesTablesAndFieldFunctionsOnly() {
    ResurfacerAutoMesher mesher = h.mesher;
    mesher.setMeshSizeTable(h.table);
    // setMeshSizeTable sets the refinement object and the selector's selection together.
    assertSame(h.table, mesher.getFieldFunctionRefinementObject());
    assertEquals(Arrays.asList(h.table), new ArrayList<>(mesher.getFieldFunctionRefinementObjectInput().getSelectedInstances()));
    try {
      // The model is neither a Table nor a FieldFunction, so the setter throws and the table stays
      // in place.
      mesher.setFieldFunctionRefinementObject(h.model);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("Expected an argument of type Table or FieldFunction", e.getMessage());
    }
    assertSame(h.table, mesher.getFieldFunctionRefinementObject());
    mesher.setFieldFunctionRefinementObjectInput(selection(h.fieldFunction, h.table));
    // With two objects selected, the first becomes the refinement object.
    assertSame(h.fieldFunction, mesher.getFieldFunctionRefinementObject());
    mesher.setFieldFunctionRefinementObjectInput(selection());
    // An empty selection clears the object to null.
    assertNull(mesher.getFieldFunctionRefinementObject());
    assertTrue(mesher.getFieldFunctionRefinementObjectInput().getSelectedInstances().isEmpty());
    mesher.setFieldFunctionRefinementObject(h.table);
    // Passing null directly is accepted and also clears the object.
    mesher.setFieldFunctionRefinementObject(null);
    assertNull(mesher.getFieldFunctionRefinementObject());
  }

  private ObjectSelectorInput selection(ClientServerObject... objects) {
    // Scoped to root with the filter for mesh size tables and field functions; passing no objects
    // gives an empty selection.
    return new ObjectSelectorInput(new SelectorDescriptor.Builder(h.root, FilterModel.MeshSizeTablesFieldFunctionsFilterModel).selected(objects).build());
  }

  @Test
  public void unknownChildrenAreJournaledByEachFallback() {
    // Stranger is a child of none of these objects, so each journalChild call takes its fallback.
    DeleteIsolatedSurfacesOption stranger = new DeleteIsolatedSurfacesOption(new ClientServerObjectKey("Stranger"));
    // The repair objects and the remesher fall back to getObject with the child's quoted name.
    assertEquals("automaticSurfaceRepair.getObject(\"Stranger\")", h.repair.journalChild(stranger));
    assertEquals("automaticSurfaceRepairAutoMesher.getObject(\"Stranger\")", h.repairMesher.journalChild(stranger));
    assertEquals("resurfacerAutoMesher.getObject(\"Stranger\")", h.mesher.journalChild(stranger));
    AutomaticSurfaceRepairMinimumIsolatedSurfaceArea area = h.repair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea();
    assertEquals("automaticSurfaceRepairMinimumIsolatedSurfaceArea.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()",
        area.journalChild(area.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()));
    // The area object names its own accessor for its known child and uses getObject for anything
    // else.
    assertEquals("automaticSurfaceRepairMinimumIsolatedSurfaceArea.getObject(\"Stranger\")", area.journalChild(stranger));
    // The growth rate and the sizing fall back to the receiver name followed only by ".".
    assertEquals("surfaceGrowthRate.", h.growthRate.journalChild(stranger));
    assertEquals("partsResurfacerAnisotropicSizing.", h.sizing.journalChild(stranger));
    assertEquals("automaticSurfaceRepair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount()",
        h.repair.journalChild(h.repair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount()));
  }

  @Test
  public void volumeControlNamesTheNearest2dOperation() {
    VolumeControlResurfacerSizeOption nested = new VolumeControlResurfacerSizeOption(new ClientServerObjectKey("Nested"));
    // The control sits one level down, under a plain object, and still takes the 2D name. The
    // nearest enclosing 2D operation is found through the extra parent, and its MesherManager
    // holds a remesher.
    new AutoMeshOperation2d(new ClientServerObjectKey("Operation").with(new ClientServerObject(new ClientServerObjectKey("Controls")
        .with(nested))).with(new MesherManager(new ClientServerObjectKey("Meshers").with(new ResurfacerAutoMesher(new ClientServerObjectKey("Mesher"))))));
    assertEquals("2D Surface Mesher", nested.getDisplayName());
    // Without a remesher, either because the MesherManager is empty or because there is no
    // MesherManager at all, the name stays "Surface Remesher".
    assertEquals("Surface Remesher", control(new AutoMeshOperation2d(key().with(new MesherManager(new ClientServerObjectKey("Meshers"))))));
    assertEquals("Surface Remesher", control(new AutoMeshOperation2d(key())));
    // A plain AutoMeshOperation keeps "Surface Remesher" even when it holds a remesher.
    assertEquals("Surface Remesher", control(new AutoMeshOperation(key().with(new MesherManager(new ClientServerObjectKey("Meshers")
        .with(new ResurfacerAutoMesher(new ClientServerObjectKey("Mesher"))))))));
  }

  private static ClientServerObjectKey key() {
    // The operation key carries a control named "Control", which control() looks up by that name.
    return new ClientServerObjectKey("Operation").with(new VolumeControlResurfacerSizeOption(new ClientServerObjectKey("Control")));
  }

  private static String control(AutoMeshOperation operation) {
    return operation.getClientServerObject("Control").getDisplayName();
  }

  @Test
  public void nodesFollowLaterChanges() throws Exception {
    h.growthRate.setGrowthRateOption(SurfaceGrowthRate.GrowthRateOption.USER_SPECIFIED);
    h.growthRate.setGrowthRateOption(SurfaceGrowthRate.GrowthRateOption.SLOW);
    // Moving from USER_SPECIFIED to SLOW makes the rate read-only again, so the node follows the
    // current option rather than the first one.
    assertFalse(h.growthRateNode.isPropertyWriteAllowed(SurfaceGrowthRate.GROWTH_RATE));
    h.sizingOption.setCustomized(true);
    h.sizingOption.setCustomized(false);
    // Undoing the customization makes alignment read-only again.
    assertFalse(h.sizingOptionNode.isPropertyWriteAllowed(PartsResurfacerAnisotropicSizingOption.ALIGNED_TAG));
    PartsResurfacerAnisotropicSizingOption customized = new PartsResurfacerAnisotropicSizingOption(
        new ClientServerObjectKey("Option").with(PartsResurfacerAnisotropicSizingOption.CUSTOMIZED_TAG, true));
    // A node wrapped around an option already customized through its key allows the write from the
    // start.
    assertTrue(new PartsResurfacerAnisotropicSizingOptionNode(customized)
        .isPropertyWriteAllowed(PartsResurfacerAnisotropicSizingOption.ALIGNED_TAG));
  }
}
