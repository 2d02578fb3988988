/*
 * Provides a surface remesher size option for a volume control. Its on/off flag is stored through
 * the base class's size option accessors. The display name is chosen by walking up the parent
 * chain to the nearest 2D auto mesh operation and checking whether that operation holds a surface
 * mesher.
 */
package star.resurfacer;

import java.util.Collection;
import java.util.Iterator;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.coremodule.beaninfo.EnableDisableEditor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.AutoMeshOperation;
import star.meshing.MesherBase;
import star.meshing.VolumeControlBase;

/**
 * Implementation of the VolumeControl for the surface remesher.
 *
 */
@StarBean(display = "Surface Remesher", hint = "Specifies alternative surface size that will be applied to faces within the volumetric range of the parts in the control.")
public class VolumeControlResurfacerSizeOption extends VolumeControlBase
{
    /**
     * Fixed position returned by getOrder.
     */
    private static final int ORDER = 5;

    public VolumeControlResurfacerSizeOption(ClientServerObjectKey key)
    {
        super(key);
    }

    public int getOrder()
    {
        return ORDER;
    }

    public void setVolumeControlResurfacerSizeOption(boolean newValue)
    {
        // Delegates to the base class, so this flag and the base size option are the same stored
        // value.
        setVolumeControlBaseSizeOption(newValue);
    }

    @StarBeanProperty(editor = EnableDisableEditor.class, display = "Customize Size", hint = "Specifies alternative surface size that will be applied to faces within the volumetric range of the parts in the control.")
    public boolean getVolumeControlResurfacerSizeOption()
    {
        return this.getVolumeControlBaseSizeOption();
    }

    /**
     * Tries to find a 2D parent operation and determine the display name.
     * The display name is "2D Surface Mesher" if a 2D parent operation with a surface mesher is found,
     * and "Surface Remesher" otherwise.
     */
    @Override
    public String getDisplayName()
    {
        ClientServerObject parent = getParent();
        ClientServerObject lastParent = null;
        try
        {
            // The walk ends at a null parent, or when getParent returns the object it was called
            // on, which prevents an endless loop on a self-parented node.
            while (parent != null && parent != lastParent)
            {
                // Matching is on the exact class name, so a subclass of that operation would not
                // match.
                if (parent.getClass().getName().equals("star.meshing.AutoMeshOperation2d"))
                {
                    Collection<MesherBase> meshers = ((AutoMeshOperation) parent).getMeshers().getObjects();
                    for (final MesherBase mesher : meshers)
                    {
                        // The first surface mesher found ends the search. A 2D operation without
                        // one yields Surface Remesher at once, without climbing any further.
                        if (mesher.getMesherType() == MesherBase.MesherType.SURFACE_MESHER)
                        {
                            return "2D Surface Mesher";
                        }
                    }
                    return "Surface Remesher";
                }

                lastParent = parent;
                parent = parent.getParent();
            }
        }
        catch (Exception e)
        {
            // Any exception during the walk, including a failed cast or lookup, falls back to the
            // default name.
            return "Surface Remesher";
        }
        return "Surface Remesher";
    }
}
