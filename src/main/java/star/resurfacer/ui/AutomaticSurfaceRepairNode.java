/*
 * Wraps an AutomaticSurfaceRepair in a client-server object node, passing the same object as both
 * superclass constructor arguments.
 */
package star.resurfacer.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.resurfacer.AutomaticSurfaceRepair;

/**
 * Extends ClientServerObjectNode class.
 *
 */
public class AutomaticSurfaceRepairNode extends ClientServerObjectNode
{

    public AutomaticSurfaceRepairNode(AutomaticSurfaceRepair asr) throws IntrospectionException
    {
        super(asr, asr);
    }

}
