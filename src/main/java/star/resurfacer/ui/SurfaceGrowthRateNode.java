/*
 * Shows a SurfaceGrowthRate as a node whose GrowthRate property is writable only while
 * GrowthRateOption is USER_SPECIFIED. The constructor stores the object, registers a weakly
 * wrapped listener for GrowthRateOption changes, and then applies this rule once. Each later
 * change applies the rule again.
 */
package star.resurfacer.ui;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.openide.util.WeakListeners;

import star.base.neo.ui.ClientServerObjectNode;
import star.resurfacer.SurfaceGrowthRate;

/**
 * Extends ClientServerObjectNode class.
 *
 */
public class SurfaceGrowthRateNode extends ClientServerObjectNode
{

    public SurfaceGrowthRateNode(SurfaceGrowthRate surfaceGrowthRate) throws IntrospectionException
    {
        super(surfaceGrowthRate);

        this._growthRate = surfaceGrowthRate;
        // The listener must exist before it is wrapped. The weak wrapper alone would not keep it
        // reachable, so the final field holds it for the node's lifetime.
        _listener = new SurfaceGrowthRateChangeListener();
        this._growthRate.addPropertyChangeListener("GrowthRateOption",
                WeakListeners.create(PropertyChangeListener.class, _listener, this));

        setPropertyWriteAllowedAppropriately();
    }

    private void setPropertyWriteAllowedAppropriately()
    {
        setPropertyWriteAllowed("GrowthRate", _growthRate.getGrowthRateOption() == SurfaceGrowthRate.GrowthRateOption.USER_SPECIFIED);
    }

    //
    // Property Change Listener
    //
    private class SurfaceGrowthRateChangeListener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            setPropertyWriteAllowedAppropriately();
        }
    }

    protected SurfaceGrowthRate _growthRate;
    private final SurfaceGrowthRateChangeListener _listener;

}
