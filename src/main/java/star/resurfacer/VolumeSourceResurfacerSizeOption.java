package star.resurfacer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.coremodule.beaninfo.EnableDisableEditor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Implementation of the VolumeSource for Resurfacer.
 *
 */
@StarBean(display = "Surface Remesher", hint = "Specify custom surface remesher size", visualId = "BoundaryConditionNodeIcon")
public class VolumeSourceResurfacerSizeOption extends ClientServerObject
{
    /**
     * Public property key holding the enabled flag; both accessors below read and write this key.
     */
    public static final String ENABLED_TAG = "VolumeSourceResurfacerSizeOption";

    /**
     * Creates a new VolumeSourceResurfacerSizeOption with the specified key.
     *
     * @param key The key with which to create the VolumeSourceResurfacerSizeOption object.
     */
    public VolumeSourceResurfacerSizeOption(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * Sets whether a custom surface remesher size is used.
     *
     * @param newValue boolean a value to indicate whether this source uses a custom surface remesher size.
     */
    public void setVolumeSourceResurfacerSizeOption(boolean newValue)
    {
        set(ENABLED_TAG, newValue);
    }

    /**
     * Gets whether a custom surface remesher size is used.
     *
     * @return boolean based on whether this source uses a custom surface remesher size.
     */
    @StarBeanProperty(editor = EnableDisableEditor.class, display = "Customize Surface Remesher", hint = "Specify custom surface remesher size")
    public boolean getVolumeSourceResurfacerSizeOption()
    {
        return this.getBoolean(ENABLED_TAG);
    }
}
