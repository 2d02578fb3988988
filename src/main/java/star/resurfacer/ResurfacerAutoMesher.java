/*
 * Exposes a surface mesher's settings as bean properties, with each getter and setter reading or
 * writing a named value on this object through the inherited getBoolean, getDouble,
 * getClientServerObject and set calls. Only two setters validate their input. Minimum face quality
 * is range-checked, and the refinement object must be a Table, a FieldFunction or null. One stored
 * refinement object sits behind three pairs of accessors, so the deprecated table accessors, the
 * typed accessors and the selector input all see the same value. journalChild gives the element
 * type option its own journal path and passes every other child to the superclass.
 */
package star.resurfacer;

import java.util.Collection;
import java.util.Iterator;

import star.annotation.Internal;
import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.common.EnumeratedOptionInput;
import star.common.FieldFunction;
import star.common.FilterModel;
import star.common.RootObject;
import star.common.Table;
import star.coremodule.objectselector.ModelDescriptor;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.OrderableAutoMesher;
import star.meshing.SurfaceAutoMesher;

/**
 * Auto meshes surfaces.
 */
@StarBean(display = "Surface Remesher", hint = "Surface Remesher")
public class ResurfacerAutoMesher extends SurfaceAutoMesher implements OrderableAutoMesher
{
    /**
     * Fixed position returned by getOrder for the OrderableAutoMesher interface.
     */
    private static final int ORDER = 50;
    /**
     * Key under which the refinement object is stored. getMeshSizeTable, setMeshSizeTable and the
     * FieldFunctionRefinementObject accessors all use it, so changing it moves all of them
     * together.
     */
    private static final String FFOBJECT = "FieldFunctionRefinementObject";

    /**
     * Creates the object.
     *
     * @param key the key of this object.
     */
    public ResurfacerAutoMesher(ClientServerObjectKey key)
    {
        super(key);
    }

    public int getOrder()
    {
        return ORDER;
    }

    @StarBeanProperty(index = 1, display = "Perform Curvature Refinement", hint = "Increases the number of faces based on surface curvature or deviation distance.")
    public boolean getDoCurvatureRefinement()
    {
        return getBoolean("DoCurvatureRefinement");
    }

    public void setDoCurvatureRefinement(boolean newValue)
    {
        set("DoCurvatureRefinement", newValue);
    }

    @StarBeanProperty(index = 2, display = "Perform Proximity Refinement", hint = "Increases the number of faces based on the distance to nearby surfaces.")
    public boolean getDoProximityRefinement()
    {
        return getBoolean("DoProximityRefinement");
    }

    public void setDoProximityRefinement(boolean newValue)
    {
        set("DoProximityRefinement", newValue);
    }

    @StarBeanProperty(index = 3, display = "Perform Compatibility Refinement", hint = "Increases the number of faces based on the mesh size on nearby surfaces.")
    public boolean getDoCompatibilityRefinement()
    {
        return getBoolean("DoCompatibilityRefinement");
    }

    public void setDoCompatibilityRefinement(boolean newValue)
    {
        set("DoCompatibilityRefinement", newValue);
    }

    @Deprecated
    public boolean getDoRetainGeometricFeatures()
    {
        return getBoolean("DoRetainGeometricFeatures");
    }

    @Deprecated
    public void setDoRetainGeometricFeatures(boolean value)
    {
        set("DoRetainGeometricFeatures", value);
    }

    @StarBeanProperty(expert = true, index = 5, display = "Create Aligned Meshes", hint = "Aligns face edges along the minimal direction of curvature. This property requires CAD and surfaces to be parametrically rectangular.")
    public boolean getDoAlignedMeshing()
    {
        return getBoolean("DoAlignedMeshing");
    }

    public void setDoAlignedMeshing(boolean value)
    {
        set("DoAlignedMeshing", value);
    }

    @Internal
    public boolean getUseCrossField()
    {
        return getBoolean("UseCrossField");
    }

    @Internal
    public void setUseCrossField(boolean value)
    {
        set("UseCrossField", value);
    }

    @StarBeanProperty(expert = true, index = 6, display = "Minimum Face Quality", hint = "Allows the mesher to ignore or modify feature edges when face quality is below this minimum.")
    @StarBeanBounded(min = 0.0, max = 0.2)
    public double getMinimumFaceQuality()
    {
        return getDouble("MinimumFaceQuality");
    }

    public void setMinimumFaceQuality(double value)
    {
        // Values outside the range, such as 0.25 or -0.01, are reported as a user error and the
        // stored value stays as it was. The bounds 0.0 and 0.2 are both accepted, which matches
        // the StarBeanBounded annotation on the getter.
        if (value < 0.0 || value > 0.2)
        {
            NeoErrorManager.getSingleton().notify(new UserException("Minimum face quality must be in the range [0.0, 0.2]"));
        }
        else
        {
            set("MinimumFaceQuality", value);
        }
    }

    @Deprecated
    public Table getMeshSizeTable()
    {
        // Reads the same key as getFieldFunctionRefinementObject and casts the stored object to
        // Table.
        return (Table) getClientServerObject(FFOBJECT);
    }

    @Deprecated
    public void setMeshSizeTable(Table t)
    {
        set(FFOBJECT, t);
    }

    // Previous getter and setter is deprecated.
    public ClientServerObject getFieldFunctionRefinementObject()
    {
        return getClientServerObject(FFOBJECT);
    }

    public void setFieldFunctionRefinementObject(ClientServerObject cso)
    {
        // Null passes the check, so the refinement can be cleared. Any other type throws before
        // anything is stored.
        if ((cso != null) && !(cso instanceof Table) && !(cso instanceof FieldFunction))
        {
            throw new IllegalArgumentException("Expected an argument of type Table or FieldFunction");
        }

        set(FFOBJECT, cso);
    }

    @StarBeanProperty(expert = true, index = 7, display = "Field Function based Refinement", hint = "Select a mesh size table or field function for field function based refinement.")
    public ObjectSelectorInput getFieldFunctionRefinementObjectInput()
    {
        // The filter limits the selector to mesh size tables and field functions, which are the
        // same types the setter accepts.
        FilterModel filterModel = FilterModel.MeshSizeTablesFieldFunctionsFilterModel;

        // Builds a single-selection selector from the root object of this tree, with the current
        // refinement object pre-selected.
        SelectorDescriptor descriptor = new SelectorDescriptor.Builder(RootObject.getInstance(this), filterModel).selected(getFieldFunctionRefinementObject()).selectionType(ModelDescriptor.SelectionType.Single).build();

        return new ObjectSelectorInput(descriptor);
    }

    public void setFieldFunctionRefinementObjectInput(ObjectSelectorInput v)
    {
        ClientServerObject cso;
        Collection<ClientServerObject> csos = v.getSelectedInstances();
        // The loop body runs at most once: the first selected instance is stored and the method
        // returns at once. When the selection is empty, the loop is skipped and the refinement
        // object is cleared to null.
        for (Iterator<ClientServerObject> iterator = csos.iterator(); iterator.hasNext();)
        {
            cso = iterator.next();
            setFieldFunctionRefinementObject(cso);
            return;
        }
        setFieldFunctionRefinementObject(null);
    }

    @StarBeanProperty(display = "Meshing Method", hint = "Specifies the method for generating surface mesh elements.")
    public EnumeratedOptionInput getResurfacerElementTypeOptionInput()
    {
        // Delegates to the child option object stored under ResurfacerElementTypeOption. The
        // setter below writes through that same child.
        return getResurfacerElementTypeOption().getSelectedInput();
    }

    public ResurfacerElementTypeOption getResurfacerElementTypeOption()
    {
        return (ResurfacerElementTypeOption) getClientServerObject("ResurfacerElementTypeOption");
    }

    public void setResurfacerElementTypeOptionInput(EnumeratedOptionInput value)
    {
        getResurfacerElementTypeOption().setSelectedInput(value);
    }

    @Deprecated
    @Internal
    public boolean getAllowQuadMeshing()
    {
        // Always returns true, and the paired setter discards its argument. The meshing method
        // itself is chosen through ResurfacerElementTypeOption.
        return true;
    }

    @Deprecated
    @Internal
    public void setAllowQuadMeshing(boolean value)
    {
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";

        // Identity comparison with the current element type option child, which gets a fixed
        // accessor path.
        if (child == getResurfacerElementTypeOption())
        {
            j += "getResurfacerElementTypeOption()";
        }
        else
        {
            // Replaces the prefix built above with the superclass's complete result.
            j = super.journalChild(child);
        }
        return j;
    }
}
