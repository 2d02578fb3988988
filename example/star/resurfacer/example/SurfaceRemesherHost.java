/*
 * Builds an in-memory tree of surface remesher objects, then makes a fixed run of property edits
 * in eleven numbered sections and prints what each object reports to standard output. build()
 * creates every object with the child keys it reads, hangs them under one RootObject, and wraps
 * four of them in UI nodes. JobsTest and RulesTest use build() as their fixture. main depends on
 * build() having filled the public fields. Its sections share one tree, so edits carry forward:
 * the model quality set in section 1 is still in place when section 5 tries to replace it.
 */
package star.resurfacer.example;

import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.common.EnumeratedOption;
import star.common.EnumeratedOptionInput;
import star.common.FieldFunction;
import star.common.FilterModel;
import star.common.IntegerValue;
import star.common.MeshContinuum;
import star.common.ModelManager;
import star.common.ReferenceValueManager;
import star.common.RootObject;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Table;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.meshing.AutoMeshOperation2d;
import star.meshing.MesherManager;
import star.resurfacer.*;
import star.resurfacer.ui.AutomaticSurfaceRepairNode;
import star.resurfacer.ui.PartsResurfacerAnisotropicSizingNode;
import star.resurfacer.ui.PartsResurfacerAnisotropicSizingOptionNode;
import star.resurfacer.ui.SurfaceGrowthRateNode;

/**
 * Plays the host program's part: builds the object tree the host builds for this module, then makes
 * the edits a user makes in the property sheet and prints what the module's objects report.
 */
public class SurfaceRemesherHost {

  /**
   * Every object build() makes is kept here so main and the tests can reach it directly; only
   * build() fills these, and an instance made with plain new has them all null.
   */
  public RootObject root;
  public MeshContinuum continuum;
  public ResurfacerMeshingModel model;
  public AutomaticSurfaceRepair repair;
  public AutomaticSurfaceRepairAutoMesher repairMesher;
  public AutoMeshOperation2d operation;
  public ResurfacerAutoMesher mesher;
  public VolumeControlResurfacerSizeOption volumeControl;
  public Table table;
  public FieldFunction fieldFunction;
  public SurfaceGrowthRate growthRate;
  public PartsResurfacerSurfaceGrowthRateOption partGrowthRateOption;
  public CustomResurfacerElementTypeOption partElementType;
  public PartsResurfacerAnisotropicSizingOption sizingOption;
  public PartsResurfacerAnisotropicSizing sizing;
  public DisableResurfacingOption disableResurfacing;
  public PartsAutoRepairMinimumProximity partProximity;
  public VolumeSourceResurfacerSizeOption volumeSource;
  public RemesherMarkedEdgesTag markedEdges;
  /**
   * The four UI nodes wrap objects made above; RulesTest expects their write permissions to follow
   * option changes made after the node exists.
   */
  public AutomaticSurfaceRepairNode repairNode;
  public SurfaceGrowthRateNode growthRateNode;
  public PartsResurfacerAnisotropicSizingOptionNode sizingOptionNode;
  public PartsResurfacerAnisotropicSizingNode sizingNode;

  /** Builds the tree as the host does, each object with the children its code reads. */
  public static SurfaceRemesherHost build() throws IntrospectionException {
    SurfaceRemesherHost h = new SurfaceRemesherHost();
    // The model is made before the continuum because the continuum's ModelManager takes it as a
    // child.
    h.model = new ResurfacerMeshingModel(key("ResurfacerMeshingModel"));
    // Each repair object gets its own children from repairKey; only repair also gets a
    // minimum-quality child.
    h.repair = new AutomaticSurfaceRepair(repairKey("AutomaticSurfaceRepair")
        .with(new AutomaticSurfaceRepairMinimumQuality(key("AutomaticSurfaceRepairMinimumQuality"))));
    h.repairMesher = new AutomaticSurfaceRepairAutoMesher(repairKey("AutomaticSurfaceRepairAutoMesher"));
    // The model and repair sit under this one continuum, and the tests expect model edits to
    // change repair's flags, children and notices in this arrangement.
    h.continuum = new MeshContinuum(key("MeshContinuum")
        .with(new ModelManager(key("ModelManager").with(h.model)))
        .with(new ReferenceValueManager(key("ReferenceValues").with(h.repair))));

    // The remesher starts with TRIANGLE selected; section 6 switches it to QUAD.
    h.mesher = new ResurfacerAutoMesher(key("ResurfacerAutoMesher")
        .with(new ResurfacerElementTypeOption(key("ResurfacerElementTypeOption")
            .with(EnumeratedOption.SELECTED, ResurfacerElementTypeOption.Type.TRIANGLE))));
    // volumeControl is a direct child of the 2D operation whose MesherManager holds the remesher;
    // RulesTest expects "2D Surface Mesher" as its name in this layout and "Surface Remesher"
    // otherwise.
    h.volumeControl = new VolumeControlResurfacerSizeOption(key("VolumeControlResurfacerSizeOption"));
    h.operation = new AutoMeshOperation2d(key("AutoMeshOperation2d")
        .with(new MesherManager(key("Meshers").with(h.mesher).with(h.repairMesher)))
        .with(h.volumeControl));
    h.table = new Table(key("Table"));
    h.fieldFunction = new FieldFunction(key("FieldFunction"));

    // The growth rate starts on the DEFAULT option at 1.3. JobsTest expects GROWTH_RATE to be
    // read-only through its node until USER_SPECIFIED is chosen.
    h.growthRate = new SurfaceGrowthRate(key("SurfaceGrowthRate")
        .with(SurfaceGrowthRate.GROWTH_RATE_OPTION, SurfaceGrowthRate.GrowthRateOption.DEFAULT)
        .with(quantity(SurfaceGrowthRate.GROWTH_RATE, 1.3)));
    // Both part options start at PARENT.
    h.partGrowthRateOption = new PartsResurfacerSurfaceGrowthRateOption(key("PartsResurfacerSurfaceGrowthRateOption")
        .with(EnumeratedOption.SELECTED, PartsResurfacerSurfaceGrowthRateOption.Type.PARENT));
    h.partElementType = new CustomResurfacerElementTypeOption(key("CustomResurfacerElementTypeOption")
        .with(EnumeratedOption.SELECTED, CustomResurfacerElementTypeOption.Type.PARENT));
    h.sizingOption = new PartsResurfacerAnisotropicSizingOption(key("PartsResurfacerAnisotropicSizingOption"));
    // The growth ratio starts at 1.2, inside the inclusive 1.1 to 1.5 range RulesTest enforces.
    // Constant layers start from the definition "0", and JobsTest reads that IntegerValue back as
    // the CONSTANT_LAYERS expression owner.
    h.sizing = new PartsResurfacerAnisotropicSizing(key("PartsResurfacerAnisotropicSizing")
        .with(new PartsResurfacerFirstLayerThickness(key(PartsResurfacerAnisotropicSizing.FIRST_LAYER_THICKNESS)))
        .with(quantity(PartsResurfacerAnisotropicSizing.GROWTH_RATIO, 1.2))
        .with(new PartsResurfacerMinLayerThickness(key(PartsResurfacerAnisotropicSizing.MIN_LAYER_THICKNESS)))
        .with(new PartsResurfacerMinNumLayers(key(PartsResurfacerAnisotropicSizing.MIN_NUM_LAYERS_OB)))
        .with(new IntegerValue(key(PartsResurfacerAnisotropicSizing.CONSTANT_LAYERS).with("Definition", "0"))));
    h.disableResurfacing = new DisableResurfacingOption(key("DisableResurfacingOption"));
    h.partProximity = new PartsAutoRepairMinimumProximity(key("PartsAutoRepairMinimumProximity"));
    h.volumeSource = new VolumeSourceResurfacerSizeOption(key("VolumeSourceResurfacerSizeOption"));
    h.markedEdges = new RemesherMarkedEdgesTag(key("RemesherMarkedEdgesTag"));

    // root is the scope that the selectors in main and the tests are built on; table and
    // fieldFunction are its direct children.
    h.root = new RootObject(key("Root").with(h.continuum).with(h.operation).with(h.table).with(h.fieldFunction)
        .with(h.growthRate).with(h.partGrowthRateOption).with(h.partElementType).with(h.sizingOption)
        .with(h.sizing).with(h.disableResurfacing).with(h.partProximity).with(h.volumeSource).with(h.markedEdges));

    // The nodes are made last, once each wrapped object already has its children.
    h.repairNode = new AutomaticSurfaceRepairNode(h.repair);
    h.growthRateNode = new SurfaceGrowthRateNode(h.growthRate);
    h.sizingOptionNode = new PartsResurfacerAnisotropicSizingOptionNode(h.sizingOption);
    h.sizingNode = new PartsResurfacerAnisotropicSizingNode(h.sizing);
    return h;
  }

  private static ClientServerObjectKey key(String name) {
    return new ClientServerObjectKey(name);
  }

  /**
   * Stores the number under "Value" on a key named by the caller; for example,
   * quantity(GROWTH_RATIO, 1.2) gives the sizing its initial ratio child.
   */
  private static ScalarPhysicalQuantity quantity(String name, double value) {
    return new ScalarPhysicalQuantity(key(name).with("Value", value));
  }

  /** The children both repair objects read: the two delete options (at NONE) and the thresholds. */
  private static ClientServerObjectKey repairKey(String name) {
    // Each call builds new child objects, so repair and repairMesher never share one. The retained
    // count starts at 1, the smallest RulesTest accepts, and the area starts at 0.0.
    return key(name)
        .with(new DeleteIsolatedSurfacesOption(key("DeleteExtraIsolatedSurfacesOption")
            .with(EnumeratedOption.SELECTED, DeleteIsolatedSurfacesOption.Type.NONE)))
        .with(new DeleteSmallIsolatedSurfacesOption(key("DeleteSmallIsolatedSurfacesOption")
            .with(EnumeratedOption.SELECTED, DeleteSmallIsolatedSurfacesOption.Type.NONE)))
        .with(new AutomaticSurfaceRepairMinimumProximity(key("AutomaticSurfaceRepairMinimumProximity")))
        .with(new AutomaticSurfaceRepairRetainedIsolatedSurfaces(key("AutomaticSurfaceRepairRetainedIsolatedSurfaces")
            .with("AutomaticSurfaceRepairRetainedIsolatedSurfaces", 1)))
        .with(new AutomaticSurfaceRepairMinimumIsolatedSurfaceArea(key("AutomaticSurfaceRepairMinimumIsolatedSurfaceArea")
            .with(quantity("AutomaticSurfaceRepairMinimumIsolatedSurfaceArea2", 0.0))))
        .with(new AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount(
            key("AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount")));
  }

  /** The display names of the objects, as the host's tree shows them. */
  public static List<String> names(Collection<Object> objects) {
    // Casts every element to ClientServerObject, so any other element throws ClassCastException.
    // The names keep the collection's iteration order, and an empty collection gives an empty
    // list.
    List<String> names = new ArrayList<>();
    for (Object object : objects) {
      names.add(((ClientServerObject) object).getDisplayName());
    }
    return names;
  }

  public static void main(String[] args) throws IntrospectionException {
    SurfaceRemesherHost h = build();

    // 1. Automatic surface repair, driven by the model and the two delete options
    int[] notices = {0};
    // A one-element array lets the anonymous observer change the count, because a captured local
    // must be effectively final.
    h.repair.getChangedObservable().addObserver(new NeoObserver() {
      public void update(NeoSubject subject, Object arg) {
        notices[0]++;
      }
    });
    // Straight after build() the tests expect repair to be empty with no children.
    System.out.println("1. Repair before: empty=" + h.repair.isEmpty() + ", children=" + names(h.repair.getChildren()));
    // Repair is enabled before the proximity and quality edits because RulesTest expects model
    // changes to reach repair's observers only while repair is on; reversing the order would drop
    // those notices.
    h.model.setDoAutomaticSurfaceRepair(true);
    h.model.setDoProximityRefinement(true);
    // 0.05 lies inside the accepted [0.0, 0.2]. Any value above zero makes
    // getDoFixPoorQualityFaces true and adds the minimum-quality child; 0.0 removes that child
    // again.
    h.model.setMinimumFaceQuality(0.05);
    // BYAREA adds the retained-surfaces child. BYAREAANDFACECOUNT adds both the area child and the
    // face-count child, so repair is no longer empty.
    h.repair.setDeleteExtraIsolatedSurfaces(new EnumeratedOptionInput<>(DeleteIsolatedSurfacesOption.Type.BYAREA));
    h.repair.setDeleteSmallIsolatedSurfaces(
        new EnumeratedOptionInput<>(DeleteSmallIsolatedSurfacesOption.Type.BYAREAANDFACECOUNT));
    System.out.println("   after: proximity=" + h.repair.getDoFixCloseProximityFaces() + ", poor quality="
        + h.repair.getDoFixPoorQualityFaces() + ", empty=" + h.repair.isEmpty() + ", observers told "
        + notices[0] + " times, children=" + names(h.repair.getChildren()));
    // journalChild returns an accessor expression: the receiver's journal name, then the getter
    // call, as the tests assert for other children.
    System.out.println("   journal: " + h.repair.journalChild(h.repair.getAutomaticSurfaceRepairMinimumQuality()));

    // 2. Automatic surface repair auto mesher
    h.repairMesher.setDeleteSmallIsolatedSurfaces(
        new EnumeratedOptionInput<>(DeleteSmallIsolatedSurfacesOption.Type.BYFACECOUNT));
    // Inside [0.0, 0.2], so it is kept; JobsTest shows that setting 0.0 here turns
    // getDoFixPoorQualityFaces off.
    h.repairMesher.setMinimumFaceQuality(0.1);
    // JobsTest expects order 75 for this mesher. With BYFACECOUNT its only expected child is the
    // face-count object.
    System.out.println("2. Repair mesher: order=" + h.repairMesher.getOrder() + ", minimum face quality="
        + h.repairMesher.getMinimumFaceQuality() + ", poor quality=" + h.repairMesher.getDoFixPoorQualityFaces()
        + ", children=" + names(h.repairMesher.getChildren()));
    System.out.println("   journal: " + h.repairMesher.journalChild(h.repairMesher.getAutomaticSurfaceRepairMinimumProximity()));

    // 3. Repair thresholds
    h.repair.getAutomaticSurfaceRepairMinimumProximity().setAutomaticSurfaceRepairMinimumProximity(0.05);
    // The part proximity is a separate object, so this leaves repair's own proximity at 0.05 and
    // the line below prints both values.
    h.partProximity.setAutomaticSurfaceRepairMinimumProximity(0.02);
    // RulesTest accepts 0 to 0.1 here; 0.11 would print an error on standard error and keep the
    // old value.
    h.repair.getAutomaticSurfaceRepairMinimumQuality().setAutomaticSurfaceRepairMinimumQuality(0.08);
    // 3 meets the rule that at least one surface is kept; 0 would be rejected.
    h.repair.getAutomaticSurfaceRepairRetainedIsolatedSurfaces().setAutomaticSurfaceRepairRetainedIsolatedSurfaces(3);
    h.repair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()
        .setAutomaticSurfaceRepairMinimumIsolatedSurfaceAreaInput(new ScalarPhysicalQuantityInput(1.0E-4));
    h.repair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount().setAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount(12);
    // isConstantValue() gives back the constant number itself, since the tests compare it to a
    // double, so "area=1.0E-4" is printed.
    System.out.println("3. Thresholds: proximity=" + h.repair.getAutomaticSurfaceRepairMinimumProximity().getAutomaticSurfaceRepairMinimumProximity()
        + " (part " + h.partProximity.getAutomaticSurfaceRepairMinimumProximity() + "), quality="
        + h.repair.getAutomaticSurfaceRepairMinimumQuality().getAutomaticSurfaceRepairMinimumQuality() + ", retained="
        + h.repair.getAutomaticSurfaceRepairRetainedIsolatedSurfaces().getAutomaticSurfaceRepairRetainedIsolatedSurfaces()
        + ", area=" + h.repair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea().getAutomaticSurfaceRepairMinimumIsolatedSurfaceAreaInput().isConstantValue()
        + ", faces=" + h.repair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount().getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount());
    // JobsTest expects the orders 40, 45, 50 and 55.
    System.out.println("   orders: proximity " + h.repair.getAutomaticSurfaceRepairMinimumProximity().getOrder() + ", retained "
        + h.repair.getAutomaticSurfaceRepairRetainedIsolatedSurfaces().getOrder() + ", area "
        + h.repair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea().getOrder() + ", faces "
        + h.repair.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount().getOrder());

    // 4. Isolated-surface deletion choices
    DeleteSmallIsolatedSurfacesOption small = h.repair.getDeleteSmallIsolatedSurfacesOption();
    // After section 1, the small-surface option is BYAREAANDFACECOUNT: "Minimum Area and Face
    // Count", value 3, active, using both area and face count. The extra-surface option is BYAREA
    // ("Keep Largest Areas"), which is active.
    System.out.println("4. " + small.getSelectedElement().getPresentationName() + " (" + small.getSelectedElement().getValue()
        + "): active=" + small.isActive() + ", area=" + small.usesArea() + ", face count=" + small.usesFaceCount() + "; "
        + h.repair.getDeleteExtraIsolatedSurfacesOption().getSelectedElement().getPresentationName() + " active="
        + h.repair.getDeleteExtraIsolatedSurfacesOption().isActive());

    // 5. Surface remesher model
    h.model.setDoCurvatureRefinement(true);
    h.model.setDoCompatibilityRefinement(true);
    // The table set here is read back by its display name below.
    h.model.setMeshSizeTable(h.table);
    h.model.setWriteStandaloneInput(true);
    h.model.setAdvancedOptions("-smooth 2");
    // 0.3 is above 0.2, so the tests expect "Error: Minimum face quality must be in the range
    // [0.0, 0.2]" on standard error and no change; the line below still prints 0.05 from section
    // 1.
    h.model.setMinimumFaceQuality(0.3);
    // get() reads stored properties by name for the two settings that have no typed getter here.
    System.out.println("5. Model: curvature=" + h.model.getDoCurvatureRefinement() + ", compatibility="
        + h.model.getDoCompatibilityRefinement() + ", minimum face quality=" + h.model.getMinimumFaceQuality()
        + ", repair=" + h.model.getDoAutomaticSurfaceRepair() + ", table=" + h.model.getMeshSizeTable().getDisplayName()
        + ", standalone input=" + h.model.get("WriteStandaloneInput") + ", advanced options=" + h.model.get("AdvancedOptions"));

    // 6. Surface remesher auto mesher
    h.mesher.setDoProximityRefinement(true);
    // The table's name is captured before the selector below replaces the refinement object.
    h.mesher.setFieldFunctionRefinementObject(h.table);
    String table = h.mesher.getFieldFunctionRefinementObject().getDisplayName();
    // When a selection holds several objects, RulesTest expects the first to become the refinement
    // object, so fieldFunction replaces table while the selector still reports 2 instances.
    h.mesher.setFieldFunctionRefinementObjectInput(new ObjectSelectorInput(
        new SelectorDescriptor.Builder(h.root, FilterModel.MeshSizeTablesFieldFunctionsFilterModel).selected(h.fieldFunction, h.table).build()));
    // QUAD is shown as "Quad Dominant".
    h.mesher.setResurfacerElementTypeOptionInput(new EnumeratedOptionInput<>(ResurfacerElementTypeOption.Type.QUAD));
    // JobsTest expects order 50 for the remesher.
    System.out.println("6. Remesher: order=" + h.mesher.getOrder() + ", proximity=" + h.mesher.getDoProximityRefinement()
        + ", refinement object " + table + " then " + h.mesher.getFieldFunctionRefinementObject().getDisplayName()
        + " (selector shows " + h.mesher.getFieldFunctionRefinementObjectInput().getSelectedInstances().size() + ")"
        + ", method=" + h.mesher.getResurfacerElementTypeOption().getSelectedElement().getPresentationName());
    System.out.println("   journal: " + h.mesher.journalChild(h.mesher.getResurfacerElementTypeOption()));

    // 7. Meshing method choices
    h.partElementType.setSelectedInput(new EnumeratedOptionInput<>(CustomResurfacerElementTypeOption.Type.ENHANCED_TRIANGLE));
    // ENHANCED_TRIANGLE reports "Enhanced Quality Triangle" with value 4, and the option's order
    // is 29.
    CustomResurfacerElementTypeOption.Type part = h.partElementType.getSelectedElement();
    System.out.println("7. Part meshing method: " + part.getPresentationName() + " (" + part.getValue() + "), order "
        + h.partElementType.getOrder());

    // 8. Surface growth rate
    h.growthRate.setGrowthRateOption(SurfaceGrowthRate.GrowthRateOption.USER_SPECIFIED);
    h.growthRate.setGrowthRate(1.5);
    // The rate must be strictly above 1.0, so 1.0 is rejected with an error and 1.5 stays. The
    // line below prints "User Specified 1.5", writable true, and the part option "Custom".
    h.growthRate.setGrowthRate(1.0);
    h.partGrowthRateOption.setSelectedInput(new EnumeratedOptionInput<>(PartsResurfacerSurfaceGrowthRateOption.Type.CUSTOM_VALUES));
    System.out.println("8. Growth rate: " + h.growthRate.getGrowthRateOption().getPresentationName() + " " + h.growthRate.getGrowthRate()
        + ", writable=" + h.growthRateNode.isPropertyWriteAllowed(SurfaceGrowthRate.GROWTH_RATE) + ", part option "
        + h.partGrowthRateOption.getSelectedElement().getPresentationName());

    // 9. Anisotropic surface size on part curves
    h.sizingOption.setCustomized(true);
    h.sizingOption.setAligned(true);
    // 1.4 lies within the inclusive 1.1 to 1.5 range.
    h.sizing.setGrowthRatio(1.4);
    h.sizing.setConstantLayers("2");
    // JobsTest expects setting Align to grow the children from first-layer thickness alone to
    // first-layer thickness, minimum layer thickness and minimum layer count.
    h.sizing.set("Align", true);
    System.out.println("9. Anisotropic: customized=" + h.sizingOption.getCustomized() + ", aligned=" + h.sizingOption.getAligned()
        + " (writable " + h.sizingOptionNode.isPropertyWriteAllowed(PartsResurfacerAnisotropicSizingOption.ALIGNED_TAG)
        + "), ratio=" + h.sizing.getGrowthRatioInput().isConstantValue() + ", constant layers=" + h.sizing.getConstantLayers()
        + ", children=" + names(h.sizing.getChildren()));

    // 10. Part and source switches
    h.disableResurfacing.setDisableResurfacingOption(true);
    h.volumeSource.setVolumeSourceResurfacerSizeOption(true);
    // Both switches read back true once set; the tag prints its journal symbol.
    System.out.println("10. Remeshing disabled on part=" + h.disableResurfacing.getDisableResurfacingOption()
        + ", volume source customized=" + h.volumeSource.getVolumeSourceResurfacerSizeOption()
        + ", marked-edges tag " + h.markedEdges.asJournalSymbol());

    // 11. Volume control size
    h.volumeControl.setVolumeControlResurfacerSizeOption(true);
    // This prints "2D Surface Mesher", because the enclosing 2D operation's MesherManager holds
    // the remesher.
    System.out.println("11. Volume control: customized=" + h.volumeControl.getVolumeControlResurfacerSizeOption()
        + ", shown as " + h.volumeControl.getDisplayName());
  }
}
