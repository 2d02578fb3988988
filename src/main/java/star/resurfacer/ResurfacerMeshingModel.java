/*
 * Holds remesher settings as a model, with each accessor reading or writing a named value on this
 * object. The setters for proximity refinement and minimum face quality also notify the observers
 * of the AutomaticSurfaceRepair reference value when automatic repair is enabled. To reach that
 * value they walk from this model to its ModelManager parent and then to that manager's
 * MeshContinuum parent. Those two setters therefore rely on the model sitting under a model
 * manager inside a mesh continuum, because the casts on that walk assume exactly that layout.
 */
package star.resurfacer;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.common.MeshContinuum;
import star.common.Model;
import star.common.ModelManager;
import star.common.Table;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Defines a surface remesher base model.
 */
@StarBean(display = "Surface Remesher", hint = "Surface Remesher")
public class ResurfacerMeshingModel extends Model
{
    /**
     * Creates the object.
     *
     * @param key the key of this object.
     */
    public ResurfacerMeshingModel(ClientServerObjectKey key)
    {
        super(key);
    }

    @StarBeanProperty(index = 1, display = "Do Curvature Refinement", hint = "Refine based on curvature during surface remeshing")
    public boolean getDoCurvatureRefinement()
    {
        return getBoolean("DoCurvatureRefinement");
    }

    public void setDoCurvatureRefinement(boolean newValue)
    {
        set("DoCurvatureRefinement", newValue);
    }

    @StarBeanProperty(index = 2, display = "Do Proximity Refinement", hint = "Refine based on proximity during surface remeshing")
    public boolean getDoProximityRefinement()
    {
        return getBoolean("DoProximityRefinement");
    }

    public void setDoProximityRefinement(boolean newValue)
    {
        set("DoProximityRefinement", newValue);
        // The new value is stored before observers are notified, so they see the updated setting.
        // When repair is disabled, nothing is notified. The other refinement setters store their
        // value without any notification.
        if (getDoAutomaticSurfaceRepair())
        {
            ((AutomaticSurfaceRepair) ((MeshContinuum) ((ModelManager) this.getParent()).getParent()).getReferenceValues().get(AutomaticSurfaceRepair.class)).getChangedObservable().notifyObservers();
        }
    }

    @StarBeanProperty(index = 3, display = "Do Compatibility Refinement", hint = "Refine based on face size compatibility during surface remeshing")
    public boolean getDoCompatibilityRefinement()
    {
        return getBoolean("DoCompatibilityRefinement");
    }

    public void setDoCompatibilityRefinement(boolean newValue)
    {
        set("DoCompatibilityRefinement", newValue);
    }

    @StarBeanProperty(expert = true, index = 4, display = "Retain Geometric Features", hint = "Retain geometric features as long as face quality does not suffer.")
    public boolean getDoRetainGeometricFeatures()
    {
        return getBoolean("DoRetainGeometricFeatures");
    }

    public void setDoRetainGeometricFeatures(boolean value)
    {
        set("DoRetainGeometricFeatures", value);
    }

    @StarBeanProperty(expert = true, index = 5, display = "Create Aligned Meshes", hint = "Remesher will attempt to create aligned meshes on rectangular surfaces that have uniform element sizes on them. ")
    public boolean getDoAlignedMeshing()
    {
        return getBoolean("DoAlignedMeshing");
    }

    public void setDoAlignedMeshing(boolean value)
    {
        set("DoAlignedMeshing", value);
    }

    @StarBeanProperty(expert = true, index = 6, display = "Minimum Face Quality", hint = "Minimum quality to allow topological modification of surface. 0.0 prevents topological modification.")
    @StarBeanBounded(min = 0.0, max = 0.2)
    public double getMinimumFaceQuality()
    {
        return getDouble("MinimumFaceQuality");
    }

    public void setMinimumFaceQuality(double value)
    {
        // An out-of-range value, for example 0.3, is reported as a user error. It is neither
        // stored nor passed on to repair observers.
        if (value < 0.0 || value > 0.2)
        {
            NeoErrorManager.getSingleton().notify(new UserException("Minimum face quality must be in the range [0.0, 0.2]"));
        }
        else
        {
            set("MinimumFaceQuality", value);
            // Notification happens only after a value within range has been stored.
            if (getDoAutomaticSurfaceRepair())
            {
                ((AutomaticSurfaceRepair) ((MeshContinuum) ((ModelManager) this.getParent()).getParent()).getReferenceValues().get(AutomaticSurfaceRepair.class)).getChangedObservable().notifyObservers();
            }
        }
    }

    @StarBeanProperty(expert = true, index = 7, display = "Enable Automatic Surface Repair", hint = "Automatically repair any remaining errors in remeshed surface.")
    public boolean getDoAutomaticSurfaceRepair()
    {
        // This flag also decides whether the proximity and face-quality setters notify repair
        // observers.
        return getBoolean("DoAutomaticSurfaceRepair");
    }

    public void setDoAutomaticSurfaceRepair(boolean value)
    {
        set("DoAutomaticSurfaceRepair", value);
    }

    @StarBeanProperty(expert = true, index = 8, display = "Mesh Size Table", hint = "Choose a mesh size table available from Tools")
    public Table getMeshSizeTable()
    {
        // Stored under MeshSizeTable, a different key from the one the auto mesher uses for its
        // refinement object.
        return (Table) getClientServerObject("MeshSizeTable");
    }

    public void setMeshSizeTable(Table t)
    {
        set("MeshSizeTable", t);
    }

    /**
     * Write-only here: this class has no matching getter.
     */
    public void setWriteStandaloneInput(boolean newValue)
    {
        set("WriteStandaloneInput", newValue);
    }

    /**
     * Stored as a plain string, with no validation in this class.
     */
    public void setAdvancedOptions(String newValue)
    {
        set("AdvancedOptions", newValue);
    }
}
