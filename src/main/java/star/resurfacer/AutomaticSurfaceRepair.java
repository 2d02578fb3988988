package star.resurfacer;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.common.EnumeratedOptionInput;
import star.common.MeshContinuum;
import star.common.ModelManager;
import star.common.ReferenceValueManager;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Class holding options for invoking the automatic surface repair feature of STAR.
 *
 */
@StarBean(
display =                "Automatic Surface Repair",
hint =                   "Options for automatic surface repair",
visualId =               "defaultFolder")
public class AutomaticSurfaceRepair
extends ClientServerObject {

  /**
   * Observer of the options logic
   */
  private OptionsChangedObserver _optionsChangedObserver = 
    new OptionsChangedObserver();

  /**
   * Creates and instance
   * @param key client/server key
   */
  public AutomaticSurfaceRepair(ClientServerObjectKey key) {
    // The two delete options and the proximity and quality children must already exist under this
    // key when the constructor runs, since each getter is cast and used at once with no null
    // check.
    super(key);
    // Observers are attached here so that a change inside any option object, not just a setter on
    // this object, is passed on to observers of this object.
    this.getDeleteExtraIsolatedSurfacesOption().getChangedObservable().addObserver(_optionsChangedObserver);
    this.getDeleteSmallIsolatedSurfacesOption().getChangedObservable().addObserver(_optionsChangedObserver);
    this.getAutomaticSurfaceRepairMinimumProximity().getChangedObservable().addObserver(_optionsChangedObserver);
    this.getAutomaticSurfaceRepairMinimumQuality().getChangedObservable().addObserver(_optionsChangedObserver);
  }

  /**
   * Tests whether options have made it so that close proximity faces will be
   * fixed
   * @return 
   */
  public boolean getDoFixCloseProximityFaces() {
    // The cast chain requires this object to sit under a ReferenceValueManager whose parent is a
    // MeshContinuum, and requires a ResurfacerMeshingModel to be present; hasModel is cast, so
    // another parentage throws a ClassCastException.
    return ((ResurfacerMeshingModel) ((ModelManager) ((MeshContinuum) ((ReferenceValueManager) this.getParent())
        .getParent()).getClientServerObject("ModelManager"))
                .hasModel(ResurfacerMeshingModel.class)).getDoProximityRefinement();
  }

  /**
   * Tests whether options have made it so that poor quality faces will be fixed
   * @return 
   */
  public boolean getDoFixPoorQualityFaces() {
    // Follows the same parent chain as getDoFixCloseProximityFaces and has the same requirement on
    // the parent objects and the model.
    double minfacequality = ((ResurfacerMeshingModel) ((ModelManager) ((MeshContinuum) ((ReferenceValueManager) this.getParent())
        .getParent()).getClientServerObject("ModelManager"))
                .hasModel(ResurfacerMeshingModel.class)).getMinimumFaceQuality();
    // A minimum face quality of exactly 0.0 counts as off, and any positive value turns the fix
    // on; for example 0.05 gives true and 0.0 gives false.
    if (minfacequality > 0.0)
      return true;
    else
      return false;
  }

  /**
   * Accessor for the option to delete extra isolated surfaces; that is, input 
   * the number of surfaces to keep, and all others get deleted.
   * @return the option
   */
  public DeleteIsolatedSurfacesOption getDeleteExtraIsolatedSurfacesOption() {
    return (DeleteIsolatedSurfacesOption) 
        this.getClientServerObject("DeleteExtraIsolatedSurfacesOption");
  }

  /**
   * Accessor for the selected option, as well as a mechanism for setting
   * the option
   * @return
   */
  @StarBeanProperty(
  display =           "Connected Surface Count Limit",
  hint =              "The specified number of connected surfaces will be kept.  "
  + "Any extra surfaces will be deleted.")
  public EnumeratedOptionInput getDeleteExtraIsolatedSurfaces() {
    return this.getDeleteExtraIsolatedSurfacesOption().getSelectedInput();
  }

  /**
   * Accessor for the selected option, as well as a mechanism for setting
   * the option
   * @param value
   */
  public void setDeleteExtraIsolatedSurfaces(EnumeratedOptionInput value) {
    this.getDeleteExtraIsolatedSurfacesOption().setSelectedInput(value);
    // The property name passed here is that of the option object, not that of the selected input,
    // so listeners must key on "DeleteExtraIsolatedSurfacesOption".
    this.firePropertyChange("DeleteExtraIsolatedSurfacesOption");
  }

  /**
   * Accessor for the option to delete only small isolated surfaces; that is,
   * input minimum surface area and/or number of faces, and only keep those that
   * satisfy both (when both are used).
   * @return the option
   */
  public DeleteSmallIsolatedSurfacesOption getDeleteSmallIsolatedSurfacesOption() {
    return (DeleteSmallIsolatedSurfacesOption) 
        this.getClientServerObject("DeleteSmallIsolatedSurfacesOption");
  }

  /**
   * Accessor for the selected option, as well as a mechanism for setting
   * the option
   * @return
   */
  @StarBeanProperty(
  display =           "Connected Surface Size Limits",
  hint =              "Connected surfaces satisfying the criteria will be "
  + "retained.  All others will be deleted.")
  public EnumeratedOptionInput getDeleteSmallIsolatedSurfaces() {
    return this.getDeleteSmallIsolatedSurfacesOption().getSelectedInput();
  }

  /**
   * Accessor for the selected option, as well as a mechanism for setting
   * the option
   * @param value
   */
  public void setDeleteSmallIsolatedSurfaces(EnumeratedOptionInput value) {
    this.getDeleteSmallIsolatedSurfacesOption().setSelectedInput(value);
    // As with the extra-surfaces setter, the event is named after the option object rather than
    // after the selected input.
    this.firePropertyChange("DeleteSmallIsolatedSurfacesOption");
  }

  /**
   * Observer to listen for changes in the various options objects, covering
   * the case where sub-objects change, such as when changing from isolated 
   * surfaces count to area/count, and vice versa.
   */
  private class OptionsChangedObserver 
      extends NeoObserver {
    public void update(NeoSubject subject, Object arg) {
      // Observers of this object are notified with no argument, so they cannot tell which option
      // changed and must re-read all of them.
      AutomaticSurfaceRepair.this.getChangedObservable().notifyObservers();
    }
  }

  /**
   * Option for minimum proximity
   * @return the option value
   */
  public AutomaticSurfaceRepairMinimumProximity getAutomaticSurfaceRepairMinimumProximity() {
    return (AutomaticSurfaceRepairMinimumProximity) 
        this.getClientServerObject("AutomaticSurfaceRepairMinimumProximity");
  }

  /**
   * Option for minimum quality
   * @return the option value
   */
  public AutomaticSurfaceRepairMinimumQuality getAutomaticSurfaceRepairMinimumQuality() {
    return (AutomaticSurfaceRepairMinimumQuality)
        this.getClientServerObject("AutomaticSurfaceRepairMinimumQuality");
  }

  /**
   * Option for retained isolated surfaces count
   * @return
   */
  public AutomaticSurfaceRepairRetainedIsolatedSurfaces getAutomaticSurfaceRepairRetainedIsolatedSurfaces() {
    return (AutomaticSurfaceRepairRetainedIsolatedSurfaces)
        this.getClientServerObject("AutomaticSurfaceRepairRetainedIsolatedSurfaces");
  }

  /**
   * Option for retained isolated surface area
   * @return
   */
  public AutomaticSurfaceRepairMinimumIsolatedSurfaceArea getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea() {
    return (AutomaticSurfaceRepairMinimumIsolatedSurfaceArea)
        this.getClientServerObject("AutomaticSurfaceRepairMinimumIsolatedSurfaceArea");
  }

  /**
   * Option for retained isolated surface count
   * @return
   */
  public AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount() {
    return (AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount)
        this.getClientServerObject("AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount");
  }

  /**
   * Tells whether this is empty
   * @return
   */
  public boolean isEmpty() {
    // Empty means none of the four repair actions would run; this makes two model lookups through
    // the parent chain on every call.
    return !(this.getDoFixCloseProximityFaces() || this.getDoFixPoorQualityFaces() 
        || this.getDeleteExtraIsolatedSurfacesOption().isActive()
          || this.getDeleteSmallIsolatedSurfacesOption().isActive());
  }

  ///////////////////////////
  // ClientServerObject implementation
  public Collection<Object> getChildren() {
    // The set of children shown depends on the current options, so it can change after any option
    // edit; the change notification above is what lets viewers refresh it.
    Vector<Object> objects =  new Vector<Object>();
    if (this.getDoFixCloseProximityFaces()) {
      objects.add(this.getAutomaticSurfaceRepairMinimumProximity());
    }
    if (this.getDoFixPoorQualityFaces()) {
      objects.add(this.getAutomaticSurfaceRepairMinimumQuality());
    }
    if (this.getDeleteExtraIsolatedSurfacesOption().isActive()) {
      objects.add(this.getAutomaticSurfaceRepairRetainedIsolatedSurfaces());
    }
    // The area and face-count children are tested separately, so either one, both or neither may
    // appear, depending on which criteria the small-surfaces option uses.
    if (this.getDeleteSmallIsolatedSurfacesOption().usesArea()) {
      objects.add(this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea());
    }
    if (this.getDeleteSmallIsolatedSurfacesOption().usesFaceCount()) {
      objects.add(this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount());
    }
    return objects;
  }

  @Override
  public String journalChild(ClientServerObject child) {
    // Each known child is matched by identity and given its getter name, so replayed journal code
    // finds it through this object; any other child falls back to the superclass form.
    String j = this.asJournalSymbol() + ".";
    if (child == this.getDeleteExtraIsolatedSurfacesOption()) {
      j+="getDeleteExtraIsolatedSurfacesOption()";
    } else if (child == this.getDeleteSmallIsolatedSurfacesOption()) {
      j+="getDeleteSmallIsolatedSurfacesOption()";
    } else if (child == this.getAutomaticSurfaceRepairMinimumProximity()) {
      j+="getAutomaticSurfaceRepairMinimumProximity()";
    } else if (child == this.getAutomaticSurfaceRepairMinimumQuality()) {
      j+="getAutomaticSurfaceRepairMinimumQuality()";
    } else if (child == this.getAutomaticSurfaceRepairRetainedIsolatedSurfaces()) {
      j+="getAutomaticSurfaceRepairRetainedIsolatedSurfaces()";
    } else if (child == this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()) {
      j+="getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()";
    } else if (child == this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount()) {
      j+="getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }
}
